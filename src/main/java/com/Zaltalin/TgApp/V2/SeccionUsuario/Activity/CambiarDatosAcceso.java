/*
 * Screen where a logged-in user changes their password. The button's click listener checks the
 * fields in order: old password, new password, format, then that both copies match. It then stores
 * them in fields and calls sendPasswordChange, which reads the token and center from the
 * "PreferenciaLogin" preferences. That method posts MD5 hex digests of the lowercased passwords
 * through the app-wide Volley queue under requestTag. Both callbacks re-enable the button and hide
 * the spinner, and a success response goes through showResult to pick a toast. onStop and
 * onDestroy cancel every request with that tag.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.proyecto.mygofit.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CambiarDatosAcceso extends TgBaseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate through the generated binding class, so it is null
     * until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    protected Context context;
    private TextView titleView;
    private ProgressBar progressBar;
    private EditText antiguaContrasena;
    private EditText nuevaContrasena;
    private EditText repetirContrasena;
    private Button changePasswordButton;
    private TextView infoView;
    private Typeface typeface;


    private SharedPreferences preferences;
    private String accessToken;
    private int centerId;

    private String oldPassword;
    private String newPassword;
    private String repeatPassword;
    /**
     * Built again on each valid click just before sendPasswordChange, which posts to whatever this
     * holds.
     */
    private String requestUrl = "";
    /**
     * The same tag is used when queueing and when cancelling, so both places have to keep using
     * this field.
     */
    private String requestTag = "tareaCambioPass";
    private String spareText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_form_cambiardatosacceso);
        // Must run before setupToolbar, which dereferences the bound toolbar.
        ButterKnife.bind(this, this);

        context = getApplicationContext();
        // Toasts that use context are shown with the application context rather than the activity.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        setupToolbar();

        progressBar = (ProgressBar)findViewById(R.id.progressBar_CargaDatos);

        titleView = (TextView)findViewById(R.id.txtTitulo);
        titleView.setTypeface(typeface, Typeface.ITALIC);

        antiguaContrasena= (EditText)findViewById(R.id.edit_AntiguaContrasena);
        antiguaContrasena.setTypeface(typeface);
        ViewGroup.LayoutParams antiguaContrasenaParams = antiguaContrasena.getLayoutParams();
        // The width from the dimension resource replaces whatever width the layout XML set; the
        // other two fields and the button get the same treatment.
        antiguaContrasenaParams.width = (int) getResources().getDimension(R.dimen.editText_antigua_contrasena_width);
        antiguaContrasena.setLayoutParams(antiguaContrasenaParams);

        nuevaContrasena= (EditText)findViewById(R.id.edit_NuevaContrasena);
        nuevaContrasena.setTypeface(typeface);
        ViewGroup.LayoutParams nuevaContrasenaParams = nuevaContrasena.getLayoutParams();
        nuevaContrasenaParams.width = (int) getResources().getDimension(R.dimen.editText_nueva_contrasena_width);
        nuevaContrasena.setLayoutParams(nuevaContrasenaParams);

        repetirContrasena= (EditText)findViewById(R.id.edit_RepetirContrasena);
        repetirContrasena.setTypeface(typeface);
        ViewGroup.LayoutParams repetirContrasenaParams = repetirContrasena.getLayoutParams();
        repetirContrasenaParams.width = (int) getResources().getDimension(R.dimen.editText_repetir_contrasena_width);
        repetirContrasena.setLayoutParams(repetirContrasenaParams);

        changePasswordButton = (Button)findViewById(R.id.btn_CambiarContrasena);
        changePasswordButton.setTypeface(typeface);
        ViewGroup.LayoutParams changePasswordParams = changePasswordButton.getLayoutParams();
        changePasswordParams.width = (int) getResources().getDimension(R.dimen.btn_width);
        changePasswordButton.setLayoutParams(changePasswordParams);

        infoView = (TextView) findViewById(R.id.tv_info);
        infoView.setTypeface(typeface);

        changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty old password is rejected here; its content is never checked on the
                // device.
                if(antiguaContrasena.getText().length() == 0 || antiguaContrasena.getText().toString() == "")
                {
                    Toast.makeText(context,getResources().getString(R.string.msg_exception13_configuracion),Toast.LENGTH_SHORT).show();
                }
                else if(nuevaContrasena.getText().length() == 0 || nuevaContrasena.getText().toString() == "") {
                    Toast.makeText(context,getResources().getString(R.string.msg_exception12_configuracion),Toast.LENGTH_SHORT).show();
                }
                else{
                    oldPassword = antiguaContrasena.getText().toString();
                    newPassword = nuevaContrasena.getText().toString();
                    repeatPassword = repetirContrasena.getText().toString();

                    Pattern pattern;
                    // Accepts 8 to 15 characters taken from letters, digits, underscore, dot, @
                    // and hyphen. For example "abc_1234" (8 chars) passes, "abc1234" (7 chars)
                    // fails, and "abcd efgh" fails on the space.
                    pattern = Pattern.compile("^[0-9a-zA-Z_.@\\-]{8,15}$");
                    if (pattern.matches(pattern.pattern(), newPassword)) {

                        // The repeat field is only compared, never checked for emptiness on its
                        // own; an empty repeat simply fails this equality.
                        if (newPassword.equals(repeatPassword)) {

                            requestUrl = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_cambiar_password);
                            // The button stays disabled until the success or error callback, or
                            // onStop, turns it back on, which blocks duplicate submissions while a
                            // request is pending.
                            setButtonEnabled(false);
                            sendPasswordChange();

                        } else {
                            Toast.makeText(CambiarDatosAcceso.this, getResources().getString(R.string.txt_passwor_are_not_equal),Toast.LENGTH_SHORT ).show();
                        }
                    } else {
                        Toast.makeText(CambiarDatosAcceso.this, getResources().getString(R.string.txt_error_password_incorrect),Toast.LENGTH_SHORT ).show();
                    }
                }

            }
        });


    }

    public void setupToolbar(){

        TextView toolbarTextTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbarTextTitle);
        toolbarTextTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbarTextTitle.setText(getResources().getString(R.string.txt_item_list_tab_configuracion_titulo_1));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar =  getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void sendPasswordChange(){
        try {
            // The token and center id are read at send time. If they are missing, the defaults ""
            // and 0 are sent as they are.
            preferences = getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);

            accessToken = preferences.getString("accessToken", "");
            centerId = preferences.getInt("idCentro", 0);


            JSONObject oParametros = new JSONObject();
            try {
                // Both passwords are lowercased before hashing, so "Abc12345" and "abc12345"
                // produce the same digest. If anything in this block throws, the exception is
                // logged and the request is still posted with whatever keys were already added.
                String newPassword_encoded = md5(newPassword.toLowerCase());
                String oldPassword_encoded = md5(oldPassword.toLowerCase());

                oParametros.put("accessToken", accessToken);
                oParametros.put("idCentro", centerId);
                oParametros.put("passNew", newPassword_encoded);
                oParametros.put("passOld", oldPassword_encoded);


            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
            // Shown before queueing; each callback and onStop hide it again.
            progressBar.setVisibility(View.VISIBLE);

            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, requestUrl, oParametros,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            handleResponse(response);
                        }

                        // A plain helper called from onResponse, not a Volley callback. Exceptions
                        // from the UI updates or showResult are logged and not rethrown.
                        public void handleResponse(JSONObject responseJSON){
                            try {
                                setButtonEnabled(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                showResult(responseJSON);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        setButtonEnabled(true);
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(CambiarDatosAcceso.this, getResources().getString(R.string.msg_exception1_login),Toast.LENGTH_SHORT ).show();
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }
            });

            // Each attempt may take up to 60000 ms before Volley retries, with its default retry
            // count and backoff multiplier.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Tagged so that cancelAll(requestTag) in onStop and onDestroy can find this request.
            ClassApplication.getInstance().addToRequestQueue(postRequest, requestTag);
        } catch (Exception exception) {
            Log.e("tg-android", "Generic exception", exception);
        }

    }

    /**
     * Expects a body like {"d": "<json>"}, where the inner JSON has its own "d" string holding
     * JSON with "resultado". Only the exact string "true" counts as success. If any layer is
     * missing or unparsable, the exception is logged and no toast appears.
     */
    private void showResult(JSONObject jsonRegistro){
        String value;
        boolean bValue;
        String aux1;
        try {
            aux1 = jsonRegistro.getString("d");
            value = new JSONObject(aux1).getString("d");
            aux1= new JSONObject(value).getString("resultado");
            if(aux1.equals("true")){
                bValue = true;
            }else{
                bValue = false;
            }
            if(bValue){
                Toast.makeText(context,getResources().getString(R.string.msg_exception14_configuracion),Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context,getResources().getString(R.string.msg_exception1_login),Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen, going back to whatever was under it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the digest as lowercase hex, or null if the MD5 algorithm cannot be found; the
     * string is turned into bytes with the platform default charset.
     */
    private static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.reset();
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder(2 * messageDigest.length);
            for (byte aMessageDigest : messageDigest) {
                // Each byte becomes two hex digits, high nibble then low. The mask works on the
                // int-promoted byte, so a negative byte such as 0xFF still gives 15 and 15, which
                // is "ff". The result is always 32 characters.
                hexString.append(Character.forDigit((aMessageDigest & 0xF0) >> 4, 16));
                hexString.append(Character.forDigit((aMessageDigest & 0x0F), 16));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return null;
    }

    private void setButtonEnabled(boolean isEnabled){
        changePasswordButton.setEnabled(isEnabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Drops any request still queued under this tag so no callback runs for a destroyed
            // screen.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        try {
            // Leaving the screen cancels the pending request, and Volley does not call back for
            // cancelled requests. The button and spinner are therefore reset here instead of in a
            // callback.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
            setButtonEnabled(true);
            progressBar.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }



}
