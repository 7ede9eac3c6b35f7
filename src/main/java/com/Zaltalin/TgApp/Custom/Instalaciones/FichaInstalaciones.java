/*
 * Shows the detail screen of one facility item. The item arrives in the intent as a parcelable
 * list under "ListaItemsInstalaciones", and the section title comes from the "TextosCentro"
 * preferences. onCreate copies the item's fields, fills the title views and renders the
 * description as HTML. Each <img> in that HTML is resolved by HtmlImageGetter, which starts an
 * ImageLoadTask; when the download ends, the task resizes a placeholder drawable and re-sets the
 * text. typeMedia picks the media: 1 starts an embedded YouTube player with uriVideo, and any
 * other value shows urlFicha in the image view.
 */
package com.Zaltalin.TgApp.Custom.Instalaciones;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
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
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.FontLoader;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * The activity itself is the listener that initYoutubePlayer passes to the player fragment, so the
 * video is loaded in onInitializationSuccess.
 */
public class FichaInstalaciones extends TgBaseActivity implements YouTubePlayer.OnInitializedListener {
    private TextView titulo1View;
    private TextView titulo2View;
    private TextView descripcionView;
    private TextView cabeceraView;
    private ImageView menuButton;
    private SmartImageView imagenFicha;
    private Context context;
    /**
     * A raw list whose elements are cast to InfoListadoGenerico in onCreate; a different element
     * type fails inside the try and is only logged.
     */
    private ArrayList items;
    private String titulo1;
    private String titulo2;
    private String descripcion;
    private String urlFicha;
    private String uriVideo;
    /**
     * A value of 1 selects video; 0 and every other value select the image.
     */
    private int typeMedia;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_ficha_instalaciones);
        context = getApplicationContext();
        // The binding must run before setupToolbar, which reads the toolbar field that ButterKnife
        // fills here.
        ButterKnife.bind(this, this);

        SharedPreferences sharedPreferences = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        // If the key is missing the default is "", so the toolbar title is simply empty.
        setupToolbar(sharedPreferences.getString("TituloInstalaciones","") );

        // ListadoInstalaciones.openFicha puts exactly one item in this list.
        items = getIntent().getParcelableArrayListExtra("ListaItemsInstalaciones");



        cabeceraView = findViewById(R.id.txt_cabecera_ficha_instalaciones2);
        String tituloInstalaciones= sharedPreferences.getString("TituloInstalaciones","");
        cabeceraView.setText(tituloInstalaciones);
        FontLoader.applyFuente1Font(context, cabeceraView);
        menuButton = (ImageView) findViewById(R.id.menuViewButton);
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        // If the extra is missing, items is null and the loop throws. The catch only logs, so the
        // screen shows just the header and the toolbar.
        try {
            // Each pass overwrites the fields, so only the last item's values are shown; with the
            // one-item list from the listing screen, that item is the one shown.
            for(int i=0;i<items.size();i++) {
                InfoListadoGenerico info =(InfoListadoGenerico) items.get(i);
                titulo1 = info.getTitulo1();
                titulo2 = info.getTitulo2();
                descripcion = info.getDescripcion1();
                urlFicha = info.getUrlFicha();
                uriVideo = info.getUriVideo();
                typeMedia = info.getTypeMedia();
            }
            imagenFicha = (SmartImageView) findViewById(R.id.img_urlFicha);
            titulo1View = (TextView) findViewById(R.id.txt_titulo_1);
            titulo1View.setText(titulo1);
            FontLoader.applyFuente1Font(context, titulo1View);
            titulo2View = (TextView) findViewById(R.id.txt_titulo_2);
            titulo2View.setText(titulo2);
            FontLoader.applyFuente1Font(context, titulo2View);

            // descripcionView must be assigned before setHtmlDescription, which writes into it.
            descripcionView = (TextView) findViewById(R.id.txt_ficha_descripcion_1);
            setHtmlDescription(descripcion);

            // Example: typeMedia 2 falls to the else branch and behaves exactly like 0.
            if (typeMedia == 0) {
                setImageVisible(true);
                imagenFicha.setImageUrl(urlFicha);
            } else if(typeMedia == 1){
                // INVISIBLE keeps the image view's layout space, unlike GONE.
                setImageVisible(false);
                initYoutubePlayer();
            }else{
                setImageVisible(true);
                imagenFicha.setImageUrl(urlFicha);
            }
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }


    }

    /**
     * Takes the title upper-cased and uses the custom title view inside the toolbar; the toolbar's
     * own title is cleared so that it does not show beside it.
     */
    private void setupToolbar(String title) {
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);

        FontLoader.applyFuente1Font(this, toolbarTitle);
        toolbarTitle.setText(title.toUpperCase());
        // getDimension returns the resource value converted to pixels, and that number is passed
        // to setTextSize.
        toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The action bar can be null, so the back arrow is set only when one exists; a tap on it
        // arrives in onOptionsItemSelected as android.R.id.home.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setHtmlDescription(String description){

        // Description may contain HTML; images inside it are loaded
        // through an Html.ImageGetter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 3rd param handles image callbacks
            descripcionView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(), null)  );
        } else {
            descripcionView.setText(Html.fromHtml(description, new HtmlImageGetter(), null));
        }

        // Makes links in the description clickable
        descripcionView.setMovementMethod(BetterLinkMovementMethod.getInstance() );
    }

    /**
     * Called synchronously from Html.fromHtml for each <img>. The download runs in the background
     * and the returned drawable is filled in when it finishes.
     */
    public class HtmlImageGetter implements Html.ImageGetter{

        @Override
        public Drawable getDrawable(String source) {
            // The drawable has zero bounds until the download finishes; on failure it keeps them,
            // so the image takes no space.
            LevelListDrawable drawable = new LevelListDrawable();
            drawable.setBounds(0, 0, 0, 0);
            // Source and drawable travel as an untyped array; doInBackground reads index 0 as the
            // URL and index 1 as the placeholder to fill.
            new FichaInstalaciones.ImageLoadTask().execute(new Object[]{source, drawable});
            return drawable;
        }
    }

    /**
     * A new task is created for each image, so each one keeps its own levelDrawable.
     * doInBackground runs on a worker thread and onPostExecute on the UI thread, where the
     * TextView may be touched. As an inner class, each task keeps a reference to the activity
     * until it finishes.
     */
    class ImageLoadTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            // Stored on the worker thread and read later in showBitmap on the UI thread; AsyncTask
            // makes the write visible to onPostExecute.
            levelDrawable = (LevelListDrawable) objects[1];
            return loadBitmap((String) objects[0]);
        }

        /**
         * After load bitmap
         */
        @Override
        protected void onPostExecute(Object o) {
            showBitmap((Bitmap)o);
        }

        /**
         * Load bitmap in background
         *
         * @param urls first entry is the image url
         * @return loaded bitmap, or null on error
         */
        protected Bitmap loadBitmap(String... urls) {
            Bitmap bitmap = null;
            try
            {
                URL url = new URL(urls[0]);
                // A malformed URL also ends in the catch, because MalformedURLException is an
                // IOException. decodeStream returns null for data it cannot decode, so both
                // failures leave bitmap null.
                bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            }
            catch (IOException e)
            {
                Log.e("tg-android", "Generic exception", e);
            }
            return bitmap;
        }

        /**
         * Refreshes the description text once a bitmap has loaded
         *
         * @param bitmap loaded bitmap
         */
        protected void showBitmap(Bitmap bitmap) {

            // When the bitmap is null nothing changes, and the placeholder keeps its 0x0 bounds.
            if (bitmap != null)
            {
                BitmapDrawable loaded = new BitmapDrawable(getResources(), bitmap);
                // The downloaded image is added at level 1 and selected with setLevel(1). The
                // bounds take its intrinsic size, for example 200x100 for a 200x100 bitmap on a
                // density-matched screen.
                levelDrawable.addLevel(1, 1, loaded);
                levelDrawable.setBounds(0, 0, loaded.getIntrinsicWidth(), loaded.getIntrinsicHeight());
                levelDrawable.setLevel(1);
                // Setting the same text again makes the TextView lay out the spans again, so the
                // new bounds take effect.
                CharSequence text = descripcionView.getText();
                descripcionView.setText(text);

            }
        }

        private LevelListDrawable levelDrawable;
        private Bitmap bitmap;

    }

    @Override
    public boolean onOptionsItemSelected( MenuItem menuItem ){
        // The toolbar's home arrow closes the screen, the same as the header's menuButton.
        if( menuItem.getItemId() == android.R.id.home ){
            finish();
            return true;
        }
        return super.onOptionsItemSelected( menuItem );
    }

    private void setImageVisible(boolean isVisible) {
        if (isVisible) {
            imagenFicha.setVisibility ( View.VISIBLE );
        } else {
            imagenFicha.setVisibility ( View.INVISIBLE );
        }
    }

    /**
     * Looks up the player fragment declared in the layout and initializes it with the API key from
     * the string resource; the result arrives asynchronously through the two callbacks below.
     */
    private void initYoutubePlayer() {
        YouTubePlayerSupportFragment youTubePlayerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.youtube_view);
        youTubePlayerFragment.initialize(getString(R.string.key), this);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // uriVideo is passed to loadVideo as the video id, and playback starts as soon as the
        // video loads.
        player.loadVideo(uriVideo);
    }

    /**
     * Returning true without inflating anything still lets the options menu be created, but it has
     * no items.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
