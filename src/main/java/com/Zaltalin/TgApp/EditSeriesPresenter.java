/*
 * Declares the operations for reading, creating, updating and deleting the series of one sport
 * detail. Each request call takes an EditSeriesListener, which later gets either the series list
 * or an error code and message. Requests are keyed by idMemberSportDetail and idSerie. The JSON
 * parameter builders and onSeriesResponse sit beside them for the response path. Each request kind
 * has its own cancel method and cache-clearing method.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;

import java.util.List;

import org.json.JSONArray;

public abstract interface EditSeriesPresenter
{
  public abstract void fetchSeries(EditSeriesListener callback, int idMemberSportDetail, String idSerie);

  public abstract void deleteSeries(EditSeriesListener callback, EditSeries serie, int idMemberSportDetail, String idSerie);

  public abstract void updateSeries(EditSeriesListener callback, EditSeries serie, boolean isStrengthResistant, int idMemberSportDetail, String idSerie);

  /**
   * The parameters are passed in this exact positional order. Callers must match the types
   * and the order.
   */
  public abstract void addSeries(EditSeriesListener callback, String action, int idTag, int numSeries, boolean isTimeStrengthResistant, int hours, int minutes, int seconds, EditSeries serie, boolean isStrengthResistant, int idMemberSportDetail, String idSerie);

  public abstract void createSeries(EditSeriesListener callback, EditSeries serie, boolean isStrengthResistant, int idMemberSportDetail, String idSerie);

  public abstract JSONArray buildSeriesParams(EditSeries serie);

  public abstract JSONArray buildSeriesParamsFor(String action, EditSeries serie, boolean isStrengthResistant);

  /**
   * Takes the raw JSON array, while the listener side only ever receives typed EditSeries lists
   * through showSeries.
   */
  public abstract void onSeriesResponse(JSONArray jsonArray);

  public abstract void clearCreateCache();

  public abstract void cancelDeleteRequest();

  public abstract void cancelUpdateRequest();

  public abstract void clearDeleteCache();

  public abstract void clearUpdateCache();

  public abstract void cancelCreateRequest();

  public abstract void cancelSeriesRequest();

  public abstract void clearSeriesCache();

  public static abstract interface EditSeriesListener
  {
    public abstract void showSeries(List<EditSeries> series);

    public abstract void showError(String errorCode, String message);
  }
}
