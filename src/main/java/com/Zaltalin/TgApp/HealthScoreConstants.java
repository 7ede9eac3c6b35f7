/*
 * Fixed values for the health score section: a score limit, a label, and a title that is read from
 * resources once, through the application context, when the class is initialized.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class HealthScoreConstants {

	// ===========================================================
	// Constants
	// ===========================================================

	public static final int SCORE_LIMIT = 50;

	public static final String HAPPINESS_LABEL = "Happiness Score";

	public static final String HEALTH_TITLE = ClassApplication.getAppContext().getResources().getString(R.string.health_score_title_section);
}
