/*
 * Operations for picking a single item from a labelled list, then confirming or leaving.
 */
package com.Zaltalin.TgApp;

import java.util.List;

public interface SingleSelectContract {
	void release();
	void onBack();
	void confirm();

	void toggleItem(int index);
	void setItems(List<Integer> labels, List<String> items);
}
