/*
 * Shows the detail of one advantage entry that ListadoVentajas passes as a one-element parcelable
 * list. onCreate reads the header title from preferences, sets up the toolbar and header, and
 * copies the item's fields into this activity. It fills the title views and renders the
 * description as HTML whose images load remotely. It then either loads the image URL into a
 * SmartImageView or starts a YouTube player fragment, depending on the media type. Images inside
 * the description are fetched by ImageLoadTask off the UI thread and attached to placeholder
 * drawables, after which the text is set again so that it redraws. An exception anywhere in
 * onCreate is logged and leaves the screen partly filled.
 */
package com.Zaltalin.TgApp.Custom.Ventajas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.FontLoader;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class FichaVentajas extends TgBaseActivity implements YouTubePlayer.OnInitializedListener {

    private ImageView          menuButton;
    private SmartImageView     imageView;
    private TextView           titleView1;
    private TextView           titleView2;
    private TextView           descriptionView;
    private TextView           headerView;
    /**
     * The raw list from the intent; ListadoVentajas always sends exactly one item.
     */
    private ArrayList          items;
    /**
     * These hold the values copied from the received item; mediaType 1 means video, and 0 or any
     * other value means image.
     */
    private String             title1;
    private String             title2;
    private String             description;
    private String             imageUrl;
    private String             videoUrl;
    private int                mediaType;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_fragment_ficha_ventajas);
            context = getApplicationContext();
            // The bind must come before setupToolbar, which uses the toolbar field.
            ButterKnife.bind(this, this);
            //CABECERA del fragment
            SharedPreferences mSharedPreferencesItemsCabecera = getSharedPreferences(
                    "TextosCentro", Context.MODE_PRIVATE);
            String headerText = mSharedPreferencesItemsCabecera.getString(
                    "TituloVentajas", "");
            //INFORMACION RECIBIDA
            Intent intent = getIntent();
            // If the extra is absent this is null, and the loop below throws into the catch before
            // any title or media is set.
            items = intent.getParcelableArrayListExtra("ListaItemsVentajas");
            //ajustando el toolbar
            setupToolbar(headerText);
            headerView = (TextView) findViewById(R.id.txt_cabecera_ficha_ventajas);
            headerView.setText(headerText);
            FontLoader.applyFuente1Font(this.context, this.headerView);
            menuButton = (ImageView) findViewById(R.id.menuViewButton);
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }    //accion para finalizar la activity, lo que simula el back
            });
            //FIN CABECERA detalle
            InfoListadoGenerico item;
            // With several items the fields would end up holding the last one; with an empty list
            // they keep their defaults, null and 0.
            for (int i = 0; i < items.size(); i++) {
                item = (InfoListadoGenerico) items.get(i);
                title1 = item.getTitulo1();
                title2 = item.getTitulo2();
                description = item.getDescripcion1();
                imageUrl = item.getUrlFicha();
                videoUrl = item.getUriVideo();
                mediaType = item.getTypeMedia();
            }
            //IMAGEN
            imageView = (SmartImageView) findViewById(R.id.img_urlFicha);
            titleView1 = (TextView) findViewById(R.id.txt_titulo_1);
            titleView1.setText(title1);
            FontLoader.applyFuente1Font(this.context, this.titleView1);
            titleView2 = (TextView) findViewById(R.id.txt_titulo_2);
            titleView2.setText(title2);
            FontLoader.applyFuente1Font(this.context, this.titleView2);
            // descriptionView must be assigned before loadDescription, because the image tasks
            // started there set its text again later.
            descriptionView = (TextView) findViewById(R.id.txt_ficha_descripcion_1);
            //DESCRIPCION
            loadDescription(description);
            //MEDIATYPE
            if (mediaType == 0)//imagen
            {
                setImageVisible(true);
                imageView.setImageUrl(imageUrl);
            } else if (mediaType == 1)//video
            {
                // INVISIBLE rather than GONE keeps the image's space in the layout.
                setImageVisible(false); //ocultado la nformacion de SmartImageView
                initYoutubePlayer();
            } else {
                setImageVisible(true);
                imageView.setImageUrl(imageUrl);
            }
        } catch (Exception ex) {
            Log.e("tg-android","Generic exception", ex);
        }
    }

    /*
     * CONFIG TOOLBAR
     */
    private void setupToolbar(String title) {
        TextView toolbar_title_custom = (TextView) toolbar.findViewById(R.id.toolbar_title);
        FontLoader.applyFuente1Font(this, toolbar_title_custom);
        toolbar_title_custom.setText(title.toUpperCase());
        toolbar_title_custom.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Html.fromHtml calls getDrawable once for each img tag it parses and embeds the returned
     * drawable in the text; each call starts its own ImageLoadTask.
     */
    @SuppressWarnings("deprecation")
    public class UrlImageGetter implements Html.ImageGetter{

        @Override
        public Drawable getDrawable(String source) {
            // The download runs in the background and the image is added to d when it arrives.
            // Until then, or on a failed download, d has bounds of 0x0.
            LevelListDrawable d = new LevelListDrawable();
            ImageLoadTask task = new ImageLoadTask();
            task.levelListDrawable = d;
            task.execute(source);
            return d;
        }
    }

    /**
     * Downloads one image in doInBackground, then attaches it in onPostExecute on the UI thread;
     * levelListDrawable must be set before execute is called.
     */
    class ImageLoadTask extends  AsyncTask<String,Void,Bitmap>{
        private Bitmap bitmap;
        private LevelListDrawable levelListDrawable;

        @Override
        protected Bitmap doInBackground(String... strings) {
            return loadBitmap(strings);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            showBitmap(bitmap);
        }

        /**
         * Only the first URL is used; an IOException, which includes a malformed URL, is logged
         * and the method returns the bitmap field, which is still null.
         */
        protected Bitmap loadBitmap(String... strings){
            try {
                URL url = new URL(strings[0]);
                bitmap =  BitmapFactory.decodeStream(url.openConnection().getInputStream());
            } catch (IOException e) {
                Log.e("tg-android","Generic exception", e);
            }
            return bitmap;
        }

        protected void showBitmap(Bitmap bitmap){
            // A null bitmap, from a failed download or undecodable data, leaves the placeholder
            // empty at 0x0.
            if (bitmap != null) {
                Drawable loaded = new BitmapDrawable(getResources(), bitmap);
                // The empty drawable has no level 1 entry until now, so switching to level 1 shows
                // the bitmap, with bounds set to its intrinsic size.
                levelListDrawable.addLevel(1, 1, loaded);
                levelListDrawable.setBounds(0, 0, loaded.getIntrinsicWidth(), loaded.getIntrinsicHeight());
                levelListDrawable.setLevel(1);
                // Resets the text unchanged, prompting the view to redraw with the image.
                CharSequence text = descriptionView.getText();
                descriptionView.setText(text);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void loadDescription(String description){
        // From API 24 on, the flagged overload is used with legacy mode; older versions use the
        // overload without flags, and both use the same image getter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            descriptionView.setText(
                    Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY,new UrlImageGetter(),null));
        }else{
            descriptionView.setText(
                    Html.fromHtml(description,new UrlImageGetter(),null));
        }
        // This movement method makes the links in the description respond to taps.
        descriptionView.setMovementMethod(BetterLinkMovementMethod.getInstance());
    }

    /*
     * BOTONES TOOLBAR
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setImageVisible(boolean visible) {
        if (visible) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /*
     * YOUTUBE PLAYER
     */
    private void initYoutubePlayer() {
        // The layout must hold a YouTubePlayerSupportFragment with id youtube_view; the outcome of
        // initialize arrives in one of the two callbacks below.
        YouTubePlayerSupportFragment frag = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_view);
        frag.initialize(getString(R.string.key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // loadVideo takes a YouTube video id, so uriVideo must hold an id for playback to start.
        player.loadVideo(videoUrl);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives an empty options menu.
        return true;
    }
}
