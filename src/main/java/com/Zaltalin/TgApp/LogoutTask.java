/*
 * run decides between staff and member by checking whether a staff token is stored. It then calls
 * AppStartup.reset and calls exactly one listener method.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

/**
 * Closes the session stored on this device, member or staff, before another one is saved, and
 * tells which kind it was.
 */
public class LogoutTask {

    public interface LogoutListener {
        void onLogoutCompleted();

        void onLogoutCompletedWithStaff();

        void onLogoutFailed();
    }

    private final LogoutListener listener;

    public LogoutTask(LogoutListener listener) {
        this.listener = listener;
    }

    public void run() {
        boolean staff;
        try {
            // Any stored non-empty token counts as staff; a missing token reads as empty and means
            // a member.
            staff = !ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE)
                    .getString("TOKEN", "").isEmpty();
            AppStartup.reset();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onLogoutFailed();
            // On failure, neither success method runs.
            return;
        }
        if (staff) {
            listener.onLogoutCompletedWithStaff();
        } else {
            listener.onLogoutCompleted();
        }
    }
}
