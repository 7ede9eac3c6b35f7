/*
 * Shows a portrait splash screen with a progress bar while a LoginPresenter2 handles the URI the
 * activity was launched with. The presenter then calls back through LoginView to choose the next
 * screen: main, login, view-center, ads, password change, or an error message. Some callbacks
 * start the next activity at once, while others schedule it on one Timer shared by the whole
 * activity, 2000 ms later. onDestroy cancels that Timer and releases the presenter, so pending
 * navigations are dropped when the activity goes away.
 */
package com.Zaltalin.TgApp.V2.Screen.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.LoginPresenter2;
import com.Zaltalin.TgApp.LoginView;
import com.Zaltalin.TgApp.UriHandler;
import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends TgBaseActivity  implements LoginView {
   /**
    * Delay, in milliseconds, before any timer-based navigation runs.
    */
   private static  final   long DELAY_MS=2000;
   private  UriHandler presenter ;
   /**
    * One Timer serves all delayed navigations; once it is cancelled it rejects further schedule
    * calls with IllegalStateException.
    */
   private final Timer navigationTimer = new Timer();

    @BindView(R.id.progressBar_CargaDatos)  ProgressBar progressBar_CargaDatos;

    /**
     * Clearing the task makes the splash screen the only activity left, so Back cannot return to
     * earlier screens.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature must be called before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);
        // Views are bound before the presenter exists, so any callback that shows or hides the
        // progress bar finds it bound.
        ButterKnife.bind(this, this);
        presenter = new LoginPresenter2(this);
        presenter.handleUri(getIntent().getData()); //data url (si lo hay)
    }

    @Override
    public void isStaffLogin() {
        // A staff login only makes the progress bar visible; navigation is left to later
        // callbacks.
        progressBar_CargaDatos.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar_CargaDatos.setVisibility(View.INVISIBLE);
    }

    @Override
    public void openMainActivity() {
        // Starts MainActivity at once and leaves this activity running beneath it, since finish is
        // not called.
        try {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (ClassCastException cce) {
            Log.e("tg-android", "Generic exception", cce);
        }catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openMainActivityAfterDelay() {
        // Same steps as openMainActivity: no timer is involved, and the activity starts
        // immediately.
        try {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }catch (ClassCastException cce) {
            Log.e("tg-android", "Generic exception", cce);
        }catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openLoginAfterDelay() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread; finish removes the splash screen, so Back
                // from login does not return here.
                Intent intent = new Intent().setClass(SplashScreen.this, LoginTg.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                finish();
            }
        };
        // The shared navigation Timer is cancelled in onDestroy, so the task does not fire if the
        // activity is destroyed within the 2000 ms.
        Timer timer = navigationTimer;
        timer.schedule(timerTask, DELAY_MS);
    }


    @Override
    public void openLoginOrViewCenter() {
        try {
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Exceptions are caught inside the task because an uncaught one would end the
                    // Timer thread and make later schedule calls fail.
                    try {
                        Intent intent;
                        // With the premiun resource equal to "0", login opens; with any other
                        // value, for example "1", the view-center activity opens with TAG
                        // "premiun". The splash screen is not finished in either case.
                        if (SplashScreen.this.getResources().getString(R.string.premiun).equals("0"))
                            intent = new Intent(SplashScreen.this, LoginTg.class);
                        else {
                            intent = new Intent(SplashScreen.this, ViewCenterActivity.class);
                            intent.putExtra("TAG", "premiun");
                        }
                        startActivity(intent);
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }
            };
            Timer timer = navigationTimer;
            // Scheduling on a Timer already cancelled in onDestroy throws, and the outer catch
            // turns that into a log entry.
            timer.schedule(timerTask, DELAY_MS);
        }catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openViewCenter( boolean withDelay, String fromWhere ) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(SplashScreen.this, ViewCenterActivity.class);
                    // fromWhere is passed on unchanged as the TAG extra for the view-center
                    // screen.
                    intent.putExtra("TAG", fromWhere);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    finish();
                }catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            }
        };
        // With no delay the task body runs synchronously on the calling thread; otherwise it waits
        // 2000 ms on the shared Timer.
        if (withDelay) {
            Timer timer = navigationTimer;
            timer.schedule(timerTask, DELAY_MS);
        }else
            timerTask.run();
    }

    @Override
    public void openMainWithSocio() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    // This path sends variableSocio "10" and a fixed access type, while
                    // openMainWithAccess sends "0" and the caller's type.
                    intent.putExtra("variableSocio","10");
                    intent.putExtra("TIPO_ACCESO", "getLoginUser");
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }catch (ClassCastException cce) {
                    Log.e("tg-android", "Generic exception", cce);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            }
        };
        Timer timer = navigationTimer;
        timer.schedule(timerTask, DELAY_MS);
    }
    @Override
    public void openMainWithAccess(boolean existsTg, String accessType){
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // Unlike openMainActivity, this path passes the access data to MainActivity and
            // finishes the splash screen.
            intent.putExtra("ExisteTg", existsTg);
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", accessType);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        }catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
    @Override
    public void openAds(Ads ads){
        try {
            Intent intent = new Intent(this, AdsActivity.class);
            intent.putExtra("TAG", "");
            // Ads can be sent as an extra only because it is Serializable or Parcelable, so the
            // ads screen receives it in the intent.
            intent.putExtra("ADS", ads);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();
        }catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
    @Override
    public void openChangePassword() {
        // The password-change screen is launched with an empty second argument, and the splash
        // screen is not finished.
        ChangeTemporaryPasswordActivity.launch(this, "");
    }
    @Override
    public void closeScreen() {
        try {
            finish();
        }catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
    //Mesnajes de Error
    @Override
    public void showLoginError() {
        try {
            Toast.makeText(this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_LONG).show();
        }catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
    @Override
    public void showToast(String msg) {
        try {
            // Empty messages show nothing; a null message throws inside the try and is only
            // logged.
            if(!msg.isEmpty())
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
    @Override
    public void showNoLoyaltyMessage(){
        try {
            Toast.makeText(this, getResources().getString(R.string.txt_msg_access_staff_without_loyalty), Toast.LENGTH_LONG).show();
        }catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
    @Override public void onDestroy() {
        // The presenter is released and delayed timer tasks already scheduled are cancelled
        // before the activity is torn down.
        navigationTimer.cancel();
        presenter.release();
        super.onDestroy();
    }
}
