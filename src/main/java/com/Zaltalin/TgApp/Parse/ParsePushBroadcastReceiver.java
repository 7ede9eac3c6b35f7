/*
 * Handles push broadcasts whose payload is a JSON string in the com.parse.Data extra, turning some
 * of them into a system notification that opens MainActivity. onReceive stores the Context in a
 * field, parses the outer JSON, then parses its nested data string to read a numeric type into the
 * static pushType. Types 1 and 4 read an alert body into the static lastBody and call
 * showNotification, which depends on the context field being set first. Each exception is logged
 * and swallowed, so a malformed payload never escapes the receiver.
 */
package com.Zaltalin.TgApp.Parse;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.caldroid.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsePushBroadcastReceiver extends BroadcastReceiver {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALERT = 1;
    public static final String CHAT_OPONENT_ID = "CHAT_OPONENT_ID";
    /**
     * Static, so it is shared by all receiver instances and keeps the most recent alert body after
     * onReceive returns.
     */
    public static String lastBody;
    public static final String PARSE_DATA_EXTRA = "com.parse.Data";
    /**
     * Overwritten for every payload that gets as far as the type lookup, including types that show
     * nothing.
     */
    public static int pushType;
    /**
     * Set at the start of onReceive; showNotification reads it, so it cannot be used before
     * onReceive has run.
     */
    Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
        this.context = context;
        try{
            // If the extra is not valid JSON, the inner catch leaves jData null and the following
            // getString throws NullPointerException, which the outer catch logs.
            String data = intent.getStringExtra(PARSE_DATA_EXTRA);
            JSONObject jData = null;
            try {
                jData = new JSONObject(data);
            } catch (JSONException e) {
                Log.e("tg-android", "Generic exception", e);
            }
            JSONObject jData_data = null;
            // The data value is itself a JSON string, so it is parsed a second time to reach the
            // type.
            String data_data = jData.getString("data");
            try {
                jData_data = new JSONObject(data_data);
            } catch (JSONException e) {
                Log.e("tg-android", "Generic exception", e);
            }


            // The type is read under tipo when that key exists, otherwise under type; a
            // non-numeric value makes parseInt throw NumberFormatException, caught by the outer
            // catch. Example: a data string of {"tipo":"4"} sets pushType to 4.
            if (jData_data.has("tipo")) {
                pushType = Integer.parseInt(jData_data.getString("tipo"));
            } else {
                pushType = Integer.parseInt(jData_data.getString("type"));
            }

            // Types 1 and 4 take the same path: the alert value is parsed as a nested JSON string
            // and its body text is shown. Both pass 1 as the push type, and any other type,
            // TYPE_DEFAULT included, shows nothing.
            if (pushType == TYPE_ALERT) {
                JSONObject jAlert = new JSONObject(jData.getString("alert"));
                lastBody = jAlert.getString("body");
                showNotification(lastBody, 1);
            }else if(pushType == 4){
                JSONObject jAlert = new JSONObject(jData.getString("alert"));
                lastBody = jAlert.getString("body");
                showNotification(lastBody, 1);
            }
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
	}

    /**
     * The pushType parameter shadows the static field; it is the value written into the PUSH_TYPE
     * extra read by MainActivity.
     */
    private void showNotification(String text, int pushType) {
        try {

            Intent notIntent = new Intent(context, MainActivity.class);
            notIntent.putExtra("PUSH_TYPE", pushType);
            notIntent.putExtra("ValNotificacionChat", false);
            // setFlags replaces all existing flags, so FLAG_ACTIVITY_CLEAR_TASK is the only flag
            // on the intent.
            notIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // With request code 0 and FLAG_UPDATE_CURRENT, each new notification overwrites the
            // extras of the previous pending intent; FLAG_IMMUTABLE keeps those extras from being
            // changed when it is sent.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
            // On API 26 and above, the notification appears only if a channel with this id has
            // already been created.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel_id_01");
            int iconId;
            // From API 21 on the transparent small icon is used; older versions get the plain one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iconId = com.proyecto.mygofit.R.drawable.ic_small_icon_transparent;
                builder.setSmallIcon(iconId);
            } else {
                iconId = com.proyecto.mygofit.R.drawable.ic_small_icon;
                builder.setSmallIcon(iconId);
            }
            builder.setLargeIcon(icon);
            builder.setContentTitle(context.getResources().getString(R.string.app_name));
            builder.setContentText(text);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
            builder.setAutoCancel(true);
            builder.setPriority(Notification.PRIORITY_DEFAULT);
            builder.setContentIntent(contentIntent);
            builder.setAutoCancel(true);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 1 makes each new notification replace the one still showing instead of
            // adding another.
            notificationManager.notify(1, builder.build());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
