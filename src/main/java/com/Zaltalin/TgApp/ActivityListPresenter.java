/*
 * Declares the calendar list presenter's lifecycle, reload and item-selection calls made by the
 * view.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.view.View;

public interface ActivityListPresenter
{

	void onViewCreated(View view, Bundle savedInstanceState);

	void onDestroy();

	void reload();

	void onItemSelected(int itemId);

}
