/*
 * Builds the exercise filter URL from the base services string resource plus the filter path
 * resource and removes that entry from the request queue's cache; any exception is logged and
 * otherwise ignored.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class ExercisesFilterCacheCleaner
  implements ExercisesFilterCache
{
  @Override
  public void clearExercisesFilterCache()
  {
    try
    {
      String url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getAppContext().getResources().getString(R.string.url_exercises_filter);

      ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }
}
