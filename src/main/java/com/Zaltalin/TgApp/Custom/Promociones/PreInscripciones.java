/*
 * Shows a pre-registration form for a promotion and sends it as a subscription request. onCreate
 * reads the promotion id from the intent and the member record and center texts from shared
 * preferences, then prefills the name, postal code and both email fields from that record. The
 * submit button checks the fields in a fixed order. Once every check passes it builds a RecordData
 * and hands it to submitForm, which shows the shared loading dialog and starts a
 * PromotionSubscriptionModel request. onSubscribed and showGenericError are the success and error
 * callbacks, and both dismiss that dialog first; onDestroy cancels a request that is still held.
 */
package com.Zaltalin.TgApp.Custom.Promociones;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.FontLoader;
import com.Zaltalin.TgApp.ListController;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.PromotionSubscriptionModel;
import com.Zaltalin.TgApp.RecordData;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreInscripciones extends TgBaseActivity implements ListController.ListCallback {

    static boolean sInitialized;
    private ProgressDialog progressDialog;
    private Context appContext;

    private ArrayList itemList;

    private ArrayList extraItems;

    private TextView headerText;
    private ImageView menuButton;
    private SharedPreferences centerPrefs;
    private TextView centerNameText;
    private TextView privacyText;
    private Button submitButton;
    private EditText nameInput;
    private EditText surnameInput;
    private EditText postalCodeInput;
    private EditText phoneInput;
    private EditText emailInput;
    private EditText emailConfirmInput;

    /**
     * Filled in onCreate from the stored member list. They stay 0 or null when the list is missing
     * or is not valid JSON.
     */
    private int memberId;
    private int memberSex;
    private String memberName;
    private String memberEmail;
    private String memberPostalCode;
    private String centerName;
    /**
     * Snapshot of the form values, taken only after every check in the submit listener has passed.
     */
    private String formName;
    private String formSurname;
    private String formPostalCode;
    private String formPhone;
    private String formEmail;
    private String formEmailConfirm;
    private String pendingTitle;
    private int promotionId; 					//Id de la promoción.
    /**
     * Read from preferences, with a default of 10 when no value is stored; memberTypeText holds
     * its decimal string.
     */
    private int memberType;
    private String memberTypeText;

    /**
     * Held so onDestroy can cancel a request that is still running; null until the first valid
     * submit.
     */
    private PromotionSubscriptionModel subscriptionRequest;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait and removes the window title. requestWindowFeature must
        // come before setContentView, or Android throws.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fragment_promociones_pre_inscripciones);
        appContext = getApplicationContext();

        // Must run before setupToolbar, which reads the toolbar field that this call fills.
        ButterKnife.bind(this, this);

        SharedPreferences textsSharedPreferences = this.getSharedPreferences("TextosCentro", Activity.MODE_PRIVATE);
        // A missing extra yields promotion id 0, which is then sent unchanged with the request.
        promotionId = getIntent().getIntExtra("idPromocion", 0);
        SharedPreferences promotionTypeSubscriptionSharedPreferences = getSharedPreferences("ValTipoSocio", Context.MODE_PRIVATE);
        memberType = promotionTypeSubscriptionSharedPreferences.getInt("tipoSocio", 10);
        memberTypeText = String.valueOf(memberType);

        final SharedPreferences memberSharedPreferences = getSharedPreferences("ArrayList_SocioWS", Context.MODE_PRIVATE);
        // The empty default makes the JSONArray constructor throw. With no stored list, the member
        // fields keep their defaults and the inputs below are prefilled with nothing.
        String listWS = memberSharedPreferences.getString("listaItemsSocioWS", "");

        try {
            JSONArray JSONArray = new JSONArray(listWS);
            // Each entry overwrites the previous one, so with several members only the last one's
            // values remain. A missing key throws out of the loop into the catch, leaving the
            // fields read so far set.
            for (int i = 0; i < JSONArray.length(); i++) {
                JSONObject JSONObject = JSONArray.getJSONObject(i);
                memberId = JSONObject.getInt("id");
                memberSex = JSONObject.getInt("sexo");
                memberName = JSONObject.getString("nombre");
                memberEmail = JSONObject.getString("email");
                memberPostalCode = JSONObject.getString("cp");
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }

        // The same title text fills both the toolbar and the header view below.
        setupToolbar(textsSharedPreferences.getString("TituloPreinscripcion", ""));

        headerText = (TextView) this.findViewById(R.id.txt_cabecera_pre_inscripciones);
        String title = textsSharedPreferences.getString("TituloPreinscripcion", "");
        headerText.setText(title);
        FontLoader.applyFuente1Font(appContext, headerText);

        menuButton = (ImageView) this.findViewById(R.id.menuViewButton);
        // This image button closes the screen, just like the toolbar's back arrow handled in
        // onOptionsItemSelected.
        menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }

        });

        try {
            centerPrefs = getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
            centerName = centerPrefs.getString("nombreArrayCentros", "");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        centerNameText = (TextView) this.findViewById(R.id.txt_fondoCentro);
        centerNameText.setText(centerName);
        FontLoader.applyFuente1Font(appContext, centerNameText);

        // Name, postal code and both email fields start from the stored member record; surname and
        // phone start empty.
        nameInput = (EditText) this.findViewById(R.id.edit_pre_inscripcion_nombre);
        FontLoader.applyFuente1Font(appContext, nameInput);
        nameInput.setText(memberName);

        surnameInput = (EditText) this.findViewById(R.id.edit_pre_inscripcion_apellidos);
        FontLoader.applyFuente1Font(appContext, surnameInput);

        postalCodeInput = (EditText) this.findViewById(R.id.edit_pre_inscripcion_codigoPostal);
        FontLoader.applyFuente1Font(appContext, postalCodeInput);
        postalCodeInput.setText(memberPostalCode);

        phoneInput = (EditText) this.findViewById(R.id.edit_pre_inscripcion_telefono);
        FontLoader.applyFuente1Font(appContext, phoneInput);

        emailInput = (EditText) this.findViewById(R.id.edit_pre_inscripcion_email);
        FontLoader.applyFuente1Font(appContext, emailInput);
        emailInput.setText(memberEmail);

        emailConfirmInput = (EditText) this.findViewById(R.id.edit_pre_inscripcion_confirmacionEmail);
        FontLoader.applyFuente1Font(appContext, emailConfirmInput);
        // Because the confirmation is prefilled with the same email, the match check passes unless
        // the user edits one of the two.
        emailConfirmInput.setText(memberEmail);

        privacyText = (TextView) this.findViewById(R.id.txt_aceptar_politica_privacidad);
        FontLoader.applyFuente1Font(appContext, privacyText);

        submitButton = (Button) this.findViewById(R.id.btn_enviar_formulario);
        FontLoader.applyFuente1Font(appContext, submitButton);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first failure, each showing its own
                // message. For example, a filled name with an empty surname shows msg_exception17
                // and nothing else is checked. An empty email and an empty confirmation share
                // msg_exception14, while msg_exception13 appears only when both are filled but
                // differ. A value made only of spaces has a nonzero length and passes.
                if (nameInput.getText().length() != 0 && nameInput.getText().toString() != "") {
                    if (surnameInput.getText().length() != 0 && surnameInput.getText().toString() != "") {
                        if (postalCodeInput.getText().length() != 0 && postalCodeInput.getText().toString() != "") {
                            if (phoneInput.getText().length() != 0 && phoneInput.getText().toString() != "") {
                                if (emailInput.getText().length() != 0 && emailInput.getText().toString() != "") {
                                    if (emailConfirmInput.getText().length() != 0 && emailConfirmInput.getText().toString() != "") {
                                        // The comparison is exact, so two addresses that differ
                                        // only in letter case count as a mismatch.
                                        if (emailInput.getText().toString().equals(emailConfirmInput.getText().toString())) {
                                            formName = nameInput.getText().toString();
                                            formSurname = surnameInput.getText().toString();
                                            formPostalCode = postalCodeInput.getText().toString();
                                            formPhone = phoneInput.getText().toString();
                                            formEmail = emailInput.getText().toString();
                                            formEmailConfirm = emailConfirmInput.getText().toString();
                                            try {

                                                RecordData formData = new RecordData(
                                                        formName,
                                                        formSurname,
                                                        formPostalCode,
                                                        formPhone,
                                                        formEmail,
                                                        formEmailConfirm);

                                                submitForm(formData);

                                            } catch (Exception e) {
                                                Log.e("tg-android", "Generic exception", e);
                                            }
                                        } else {
                                            Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception13), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception14), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception14), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception15), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception16), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception17), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception18), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Puts the title, upper-cased, into the toolbar's own text view and clears the standard title
     * so it does not show twice. The toolbar then becomes the action bar with a back arrow, whose
     * tap arrives in onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar(String title){
        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        FontLoader.applyFuente1Font(this,tv);
        tv.setText(title.toUpperCase());
        tv.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Shows the loading dialog before creating the request, so it is already up when either
     * callback runs. An exception while starting the request is logged and reported with the same
     * generic message that showGenericError uses.
     */
    private void submitForm(RecordData formData) {

        try {

            openQrScreen();

            subscriptionRequest = new PromotionSubscriptionModel();
            // The activity passes itself together with the promotion id and form data. The model
            // is stored in a field so onDestroy can cancel it.
            subscriptionRequest.subscribe(this, true, promotionId, formData);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSubscribed(String message) {

        try {

            hideLoading();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.suscripcion_exito));
            progressDialog.closeOptionsMenu();
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // Called after show, this replaces the default progress layout with the custom
            // subscription layout.
            progressDialog.setContentView(R.layout.custom_progress_dialog_suscripcion);

            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {

                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    });
                }
            }).start();

            finish();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void showGenericError() {

        try {

            hideLoading();
            Toast.makeText(PreInscripciones.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    /**
     * Shows the loading dialog through LoadingDialogs; hideLoading dismisses whatever
     * LoadingDialogs.dialog holds.
     */
    private void openQrScreen() {

        LoadingDialogs.showActivityDialog(this);

    }

    /**
     * LoadingDialogs.dialog is a static field, so the null check covers the case where no dialog
     * was ever shown.
     */
    private void hideLoading() {

        if (LoadingDialogs.dialog != null) {
            LoadingDialogs.dialog.dismiss();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        try {

            if(subscriptionRequest != null){
                subscriptionRequest.cancelRequest();
                subscriptionRequest = null;
            }

            hideLoading();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        super.onDestroy();
    }
}
