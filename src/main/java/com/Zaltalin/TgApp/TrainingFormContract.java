/*
 * Setters and actions for a training form: level, min/max range, member and level-set selection,
 * matching removals for each, and loading, visibility and enabled flags. It also covers cancel,
 * save, reload and clear actions and showing or hiding a dialog.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.Set;

public interface TrainingFormContract {
	void setLevel(int level);

	void setRange(int min, int max);
	void setMember(@NonNull Member member);
	void setSelection(Set<Integer> levels);

	void setLoading(boolean isLoading);
	void setFlags(boolean hasLevel, boolean hasRange, boolean hasSelection);
	void removeLevel(int level);

	void removeRange(int min, int max);
	void removeSelection(Set<Integer> levels);
	void setVisible(boolean isVisible);

	void setEnabled(boolean isEnabled);
	void onCancel();
	void showDialog();

	void onSave();
	void hideDialog();
	void onReload();

	void onClear();
}
