/*
 * Reports the LOPD acceptance request's outcome: either the reply JSON or two error strings.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface AcceptLopdCallback
{
    void onLopdAccepted(JSONObject response);
    void onLopdError(String titleError, String msgError);
}
