/*
 * Declares request handling driven by URL content, which reports through RequestCallback's
 * onSuccess or onError with a message, along with a JSON handler, cache clearing and cancellation.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public abstract interface ServerResponseHandler
{
  public abstract String parseActivityId(String urlContent);

  public abstract void handleRequest(RequestCallback listener, String urlContent);

  public abstract void handleJson(JSONObject jsonObject);

  public abstract void clearCache();

  public abstract void cancelRequest();

  public static abstract interface RequestCallback
  {
    public abstract void onSuccess();

    public abstract void onError(String message);
  }
}
