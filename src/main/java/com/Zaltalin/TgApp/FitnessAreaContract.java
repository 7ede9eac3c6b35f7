/*
 * Operations for toggling three body areas on a selection screen, then confirming or backing out.
 */
package com.Zaltalin.TgApp;

public interface FitnessAreaContract {
	void release();
	void setSelections(boolean initUpper, boolean initLower, boolean initTrunk);
	void onBack();

	void toggleUpperBody();
	void toggleLowerBody();
	void toggleTrunk();

	void onConfirm();
}
