/*
 * Shows the details of one service item passed in the intent: two titles, an HTML description, and
 * either an image or a YouTube video. onCreate takes its values from the last element of the
 * ListaItemsServicios list, fills the views and picks the media by the item's media type. The
 * description is parsed with HtmlImageGetter, which returns an empty placeholder for each embedded
 * image and starts an ImageLoadTask to download it. When a download finishes, the task fills the
 * placeholder and sets the description text again, so the view lays it out with the image.
 */
package com.Zaltalin.TgApp.Custom.Servicios;

import android.app.Activity;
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
import java.util.concurrent.ExecutionException;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class FichaServicios extends TgBaseActivity implements YouTubePlayer.OnInitializedListener {

    private SmartImageView imageView;
    private TextView title1View;
    private TextView title2View;
    private TextView descriptionView;
    private Context appContext;
    private String imageUrl;
    private String videoId;
    private String title1;
    private String title2;
    private String description;
    private int mode; 		//0. Imagen, 1. Vídeo, otro valor. Imagen
    private TextView headerText;
    private ImageView menuButton;

    /**
     * Holds the parcelable list from the intent; only its last element is shown.
     */
    private ArrayList items;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_ficha_servicios);
        this.appContext = getApplicationContext();

        // Must run before setupToolbar, which reads the toolbar field this call fills.
        ButterKnife.bind(this, this);

        SharedPreferences textsSharedPreferences = this.getSharedPreferences("TextosCentro", Activity.MODE_PRIVATE);
        String title = textsSharedPreferences.getString("TituloServicios", "");

        items = this.getIntent().getParcelableArrayListExtra("ListaItemsServicios");

        setupToolbar(title);

        headerText = (TextView) this.findViewById(R.id.txt_cabecera_ficha_servicios);
        headerText.setText(title);
        FontLoader.applyFuente1Font(this.appContext, headerText);

        menuButton = (ImageView) this.findViewById(R.id.menuViewButton);
        menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        try {
            // Each pass overwrites the fields, so only the last item counts. A missing list makes
            // size() throw; the catch below only logs it, and the views stay unfilled. An empty
            // list leaves the fields null and mode 0, so the image branch runs.
            for (int i = 0; i < items.size(); i++) {
                InfoListadoGenerico object = (InfoListadoGenerico) items.get(i);
                title1 = object.getTitulo1();
                title2 = object.getTitulo2();
                description = object.getDescripcion1();
                imageUrl = object.getUrlFicha();
                videoId = object.getUriVideo();
                mode = object.getTypeMedia();
            }
            imageView = (SmartImageView) findViewById(R.id.img_urlFicha);

            title1View = (TextView) this.findViewById(R.id.txt_titulo_1);
            title1View.setText(title1);
            FontLoader.applyFuente1Font(this.appContext, title1View);

            title2View = (TextView) this.findViewById(R.id.txt_titulo_2);
            title2View.setText(title2);
            FontLoader.applyFuente1Font(this.appContext, title2View);

            descriptionView = (TextView) this.findViewById(R.id.txt_ficha_descripcion_1);
            loadDescription(description);

            // A mode of 1 hides the image but keeps its space, since INVISIBLE differs from GONE,
            // and starts the player. Every other value loads imageUrl.
            if (mode == 0) {
                setImageVisible(true);
                imageView.setImageUrl(imageUrl);
            } else if (mode == 1) {
                setImageVisible(false);
                initYouTubePlayer();
            } else {
                setImageVisible(true);
                imageView.setImageUrl(imageUrl);
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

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

    /**
     * From API 24 the overload with flags is used, with FROM_HTML_MODE_LEGACY; older releases only
     * have the overload without flags. Each img tag in the text gets its drawable from a
     * getDrawable call on the new HtmlImageGetter. BetterLinkMovementMethod makes links in the
     * text respond to taps.
     */
    private void loadDescription(String text) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            descriptionView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(), null));
        } else {
            descriptionView.setText(Html.fromHtml(text, new HtmlImageGetter(), null));
        }

        descriptionView.setMovementMethod(BetterLinkMovementMethod.getInstance());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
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

    private void setImageVisible(boolean flag) {
        if (flag) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    private void initYouTubePlayer() {
        // The fragment must exist in the layout under youtube_view. It is set up with the key
        // string resource, and this activity receives the result.
        YouTubePlayerSupportFragment youTubePlayerFragment =(YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_view);
        youTubePlayerFragment.initialize(getString(R.string.key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        // Runs once the player is ready and loads the video id taken from the item.
        youTubePlayer.loadVideo(videoId);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    public class HtmlImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {

            ImageLoadTask asyncTask = new ImageLoadTask();

            // The drawable starts empty with bounds of zero and gets the image when the download
            // ends; a failed download leaves it empty.
            LevelListDrawable drawable = new LevelListDrawable();
            drawable.setBounds(0, 0, 0, 0);
            asyncTask.drawable = drawable;
            // execute receives a String array, which lets doInBackground cast its Object[] back to
            // String[]. The download runs off the UI thread while fromHtml carries on with the
            // empty drawable.
            asyncTask.execute(new String[]{source});

            return drawable;

        }

    }

    /**
     * Downloads one image URL in the background, then fills on the UI thread the LevelListDrawable
     * it was given.
     */
    class ImageLoadTask extends AsyncTask {

        private Bitmap bitmap;
        /**
         * Set by HtmlImageGetter before execute; applyBitmap writes into it.
         */
        private LevelListDrawable drawable;

        @Override
        protected Object doInBackground(Object[] objects) {
            return decodeImage((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object object) {
            applyBitmap((Bitmap) object);
        }

        protected Bitmap decodeImage(String... urls) {

            try {
                // An IOException, or data that BitmapFactory cannot decode, leaves bitmap null,
                // and applyBitmap then skips it.
                bitmap = BitmapFactory.decodeStream(new URL(urls[0]).openConnection().getInputStream());
            } catch (IOException e) {
                Log.e("tg-android", "Generic exception", e);
            }

            return bitmap;

        }

        protected void applyBitmap(Bitmap bitmap) {

            if (bitmap != null) {
                // Level 1 maps to the downloaded bitmap, and setLevel(1) switches to it. The
                // bounds take the bitmap's pixel size, so a 200 by 100 image occupies 200 by 100
                // px in the text.
                drawable.addLevel(1, 1, new BitmapDrawable(getResources(), bitmap));
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.setLevel(1);
                // Setting the same text again makes the TextView lay out once more, so the new
                // bounds take effect instead of the zero size measured at first.
                CharSequence text = descriptionView.getText();
                descriptionView.setText(text);
            }

        }

    }

}
