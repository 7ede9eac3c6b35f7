package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;

import java.util.List;

import org.json.JSONArray;

/**
 * Contract for editing an exercise's series. Saves, updates and deletes each have their own cancel
 * call and, where listed, a cache to clear.
 */
public abstract interface EditSeriesPresenter
{
  public abstract void showSeriesAt(EditSeriesListener paramEditSeriesListener, int paramInt, String paramString);

  public abstract void saveSeries(EditSeriesListener paramEditSeriesListener, EditSeries paramEditSeries, int paramInt, String paramString);

  public abstract void updateSeries(EditSeriesListener paramEditSeriesListener, EditSeries paramEditSeries, boolean paramBoolean, int paramInt, String paramString);

  /**
   * The unnamed parameters are passed in this exact positional order. Callers must match the types
   * and the order.
   */
  public abstract void addSeries(EditSeriesListener paramEditSeriesListener, String paramString1, int paramInt1, int paramInt2, boolean paramBoolean1, int paramInt3, int paramInt4, int paramInt5, EditSeries paramEditSeries, boolean paramBoolean2, int paramInt6, String paramString2);

  public abstract void deleteSeries(EditSeriesListener paramEditSeriesListener, EditSeries paramEditSeries, boolean paramBoolean, int paramInt, String paramString);

  public abstract JSONArray buildSeriesParams(EditSeries paramEditSeries);

  public abstract JSONArray buildSeriesParamsFor(String paramString, EditSeries paramEditSeries, boolean paramBoolean);

  public abstract void onSeriesResponse(JSONArray paramJSONArray);

  public abstract void clearSeriesCache();

  public abstract void cancelSaveRequest();

  public abstract void cancelUpdateRequest();

  public abstract void cancelDeleteRequest();

  public abstract void clearDeleteCache();

  public abstract void clearOrderCache();

  public abstract void cancelOrderRequest();

  public abstract void cancelSeriesRequest();

  /**
   * Gets the series list, or an error as two strings.
   */
  public static abstract interface EditSeriesListener
  {
    public abstract void showSeries(List<EditSeries> paramList);

    public abstract void showError(String paramString1, String paramString2);
  }
}
