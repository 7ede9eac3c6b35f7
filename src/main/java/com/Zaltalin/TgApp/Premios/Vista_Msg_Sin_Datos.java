/*
 * Shows an empty-data message screen whose title and subtitle depend on the integer extra
 * "VistaSelect" sent by the opening screen. onCreate sets the layout and binds the toolbar through
 * ButterKnife, then styles the toolbar as the support action bar. It then looks up the text views
 * and fills them through showEmptyMessage. The back arrow closes the screen with a reverse slide.
 */
package com.Zaltalin.TgApp.Premios;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

public class Vista_Msg_Sin_Datos extends TgBaseActivity {

    private ImageView imagenBandera;
    private TextView tituloView, subtituloView;
    /**
     * Application context set in onCreate; used only to apply the font to the message views.
     */
    private Context context;
    /**
     * Hold the texts last shown; only showEmptyMessage writes them.
     */
    private String tituloText, subtituloText;
    private int vistaSelect;
    /**
     * Filled by ButterKnife.bind through Vista_Msg_Sin_Datos_ViewBinding; null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_vista_msg_sin_datos);

        // Any failure in the steps below is logged and the remaining steps are skipped, leaving
        // the layout's own texts on screen.
        try {
            //ASIGNAR CONTEXTO
            this.context=getApplicationContext();
            //mostrar el toolbar del activity
            //Setear Toolbar como action bar
            ButterKnife.bind(this,this);
            // ButterKnife.bind must run first, because setupToolbar uses the toolbar field it
            // fills in.
            setupToolbar();
            // Defaults to 0 when the extra is missing, which matches no branch in
            // showEmptyMessage. bindViews must run before showEmptyMessage, which calls setText on
            // the views it looks up.
            vistaSelect = getIntent().getIntExtra("VistaSelect", 0);
            //INICIALIZA LOS COMPONENTES DEL MENSAJE
            bindViews();
            //MUESTRA EL MENSAJE OPORTUNO
            showEmptyMessage(this.vistaSelect);
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Styles the framework action bar (getActionBar), not the support toolbar that setupToolbar
     * installs. It finds the framework title view through the "action_bar_title" id in the android
     * package, recolours it and applies the font. It then sets the title, a transparent icon, the
     * header background and up navigation.
     */
    private void setupActionBar(){

        TextView textView = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        textView.setTextColor(getResources().getColor(R.color.t_Cabecera));
        //obtenemos el componente y le indicamos sus valores
        AppUtils.applyTradeGothic(context, textView);

        String titulo =
                getResources().getString(R.string.txt_cabecera_activity_listado_logros);

        getActionBar().setTitle(titulo);
        getActionBar().setIcon(new ColorDrawable
                (getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Puts the upper-cased header text in the custom toolbar_title view. The built-in toolbar
     * title is emptied so only the custom text shows. Then it makes the toolbar the support action
     * bar with the ic_back up arrow.
     */
    private void setupToolbar(){

        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        title.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        title.setTextSize(this.getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() can return null, so the up arrow is set only when a bar exists.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Has its own try, so a lookup failure here is logged without stopping onCreate, and
     * showEmptyMessage still runs.
     */
    private void bindViews() {
        try {
            //Imagen bandera
            imagenBandera = (ImageView) findViewById(R.id.img_bandera_msg_sin_datos);
            //control de textos aplicando la fuente Tradegothic
            this.tituloView = (TextView) findViewById(R.id.txt_msg_sin_datos_titulo);
            AppUtils.applyTradeGothic(this.context, this.tituloView);
            this.subtituloView = (TextView) findViewById(R.id.txt_msg_sin_datos_subtitulo);
            AppUtils.applyTradeGothic(this.context, this.subtituloView);
        }
        catch (Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    /**
     * Values 1, 2, 3 and 10 all show the same premios texts. Value 9 sets only the title, so the
     * subtitle keeps the layout's text. 0 or any other value changes neither view. Example: an
     * empty recompensa tap passes 10 and gets msg_no_tienes_datos_premios_titulo and
     * msg_no_tienes_datos_premios_subtitulo.
     */
    private void showEmptyMessage(int valor) {
        /*valor indica qué lista vacía se muestra y sus mensajes:
        1 = logros, 2 = ranking, 3 = concurso, 4 = notificaciones, 5 = entreno diario,
        6 = entreno semanal, 7 = peso, 8 = dieta, 9 = horario, 10 = recompensa*/

        try{
            if(valor == 1){

                this.tituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_premios_titulo);
                this.subtituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_premios_subtitulo);

                this.tituloView.setText(this.tituloText);
                this.subtituloView.setText(this.subtituloText);

            }else if(valor == 2){

                this.tituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_premios_titulo);
                this.subtituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_premios_subtitulo);

                this.tituloView.setText(this.tituloText);
                this.subtituloView.setText(this.subtituloText);

            }else if(valor == 3){

                this.tituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_premios_titulo);
                this.subtituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_premios_subtitulo);

                this.tituloView.setText(this.tituloText);
                this.subtituloView.setText(this.subtituloText);

            }else if(valor == 4){

                this.tituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_notificaciones_titulo);
                this.subtituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_notificaciones_subtitulo);

                this.tituloView.setText(this.tituloText);
                this.subtituloView.setText(this.subtituloText);

            }else if(valor == 5){

                this.tituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_entreno_diario_titulo);
                this.subtituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_entreno_diario_subtitulo);

                this.tituloView.setText(this.tituloText);
                this.subtituloView.setText(this.subtituloText);

            }else if(valor == 6){

                this.tituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_entreno_semanal_titulo);
                this.subtituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_entreno_semanal_subtitulo);

                this.tituloView.setText(this.tituloText);
                this.subtituloView.setText(this.subtituloText);

            }
            else if(valor == 7){

                this.tituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_peso_titulo);
                this.subtituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_peso_subtitulo);

                this.tituloView.setText(this.tituloText);
                this.subtituloView.setText(this.subtituloText);

            }
            else if(valor == 8){

                this.tituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_dieta_titulo);
                this.subtituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_dieta_subtitulo);

                this.tituloView.setText(this.tituloText);
                this.subtituloView.setText(this.subtituloText);

            }
            else if(valor == 9){

                // No subtitle for this case; subtituloView keeps whatever the layout gave it.
                this.tituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_horario_titulo);

                this.tituloView.setText(this.tituloText);

            }
            else if(valor == 10){

                this.tituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_premios_titulo);
                this.subtituloText =
                        getResources().getString(R.string.msg_no_tienes_datos_premios_subtitulo);

                this.tituloView.setText(this.tituloText);
                this.subtituloView.setText(this.subtituloText);

            }
        }catch ( Exception ex){
            Log.e("tg-android", "Generic exception", ex);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setupToolbar. Closing uses
        // right_in/right_out to reverse the left_in/left_out slide the prizes tab uses when
        // opening this screen. Returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
