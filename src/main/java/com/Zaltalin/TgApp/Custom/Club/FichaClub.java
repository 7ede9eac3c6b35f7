/*
 * Shows the detail of one club news item received from the list screen: toolbar and header title,
 * two title lines, an HTML description and either an image or a YouTube video. onCreate reads the
 * item from the intent list, fills the views and picks the media from typeMedia. Images inside the
 * description are fetched in the background by HtmlImageGetter and ImageLoadTask, which size each
 * placeholder drawable once its bitmap arrives and re-set the text. The video path runs through
 * initYouTubePlayer and then onInitializationSuccess, which loads videoUri.
 */
package com.Zaltalin.TgApp.Custom.Club;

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


public class FichaClub extends TgBaseActivity implements YouTubePlayer.OnInitializedListener {

    private Context context;
    private SmartImageView imageView;
    private TextView headerView;
    private TextView title1View;
    private TextView title2View;
    private TextView descriptionView;
    private ImageView menuButton;
    private ArrayList items;
    /**
     * Filled from the item in onCreate and read later; videoUri is read by the player callback
     * after onCreate has set it.
     */
    private String title1,title2,description,imageUrl,videoUri;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 0 shows the image, 1 hides it and plays a video; any other value is handled like 0.
     */
    private int mediaType;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_ficha_club);
        context = getApplicationContext();

        // Binding must come before setToolbarTitle, which uses the bound toolbar field.
        ButterKnife.bind(this, this);

        SharedPreferences prefs = getSharedPreferences("TextosCentro", MODE_PRIVATE);
        String titulo1 = prefs.getString("TituloClub", "");
        // The list comes from ElClub under the same key; if it is missing, items is null, the loop
        // throws and the catch leaves the title, description and media views unfilled.
        items = getIntent().getParcelableArrayListExtra("ListaItemsClub");

        setToolbarTitle(titulo1);

        headerView = (TextView) findViewById(R.id.txt_cabecera_listado_club);
        headerView.setText(titulo1);

        FontLoader.applyFuente1Font(context, headerView);

        menuButton = (ImageView) findViewById(R.id.menuViewButton);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {

            // Each pass overwrites the fields, so only the last element counts; ElClub sends a
            // list with exactly one item.
            for (int i = 0; i < items.size(); i++) {

                InfoListadoGenerico itemNoticia = (InfoListadoGenerico) items.get(i);

                title1 = itemNoticia.getTitulo1();
                title2 = itemNoticia.getTitulo2();
                description = itemNoticia.getDescripcion1();
                imageUrl = itemNoticia.getUrlFicha();
                videoUri = itemNoticia.getUriVideo();
                mediaType = itemNoticia.getTypeMedia();
            }

            imageView = (SmartImageView) findViewById(R.id.img_urlFicha);

            title1View = (TextView) findViewById(R.id.txt_titulo_1);
            title1View.setText(title1);
            FontLoader.applyFuente1Font(context, title1View);

            title2View = (TextView) findViewById(R.id.txt_titulo_2);
            title2View.setText(title2);
            FontLoader.applyFuente1Font(context, title2View);

            descriptionView = (TextView) findViewById(R.id.txt_ficha_descripcion_1);
            setDescriptionHtml(description);

            if (mediaType == 0) {

                setImageVisible(true);
                imageView.setImageUrl(imageUrl);
            } else if (mediaType == 1) {

                // INVISIBLE hides the image but keeps its space in the layout.
                setImageVisible(false);

                // videoUri is already set above, before the asynchronous player callback can read
                // it.
                initYouTubePlayer();
            } else {

                setImageVisible(true);
                imageView.setImageUrl(imageUrl);
            }
        } catch (Exception e) {

            Log.e("tg-android", "Generic exception", e);

        }
    }

    private void setToolbarTitle(String title) {

        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        FontLoader.applyFuente1Font(this, toolbarTitle);
        toolbarTitle.setText(title.toUpperCase());
        toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Each img tag in html gets a drawable from the HtmlImageGetter and starts its own download.
     * The overload taking a flag exists only from API 24 (N), so older devices use the overload
     * without flags with the same getter. BetterLinkMovementMethod makes the links in the text
     * clickable.
     */
    private void setDescriptionHtml(String html) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            descriptionView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(), null));
        } else {

            descriptionView.setText(Html.fromHtml(html, new HtmlImageGetter(), null));
        }

        descriptionView.setMovementMethod(BetterLinkMovementMethod.getInstance());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void setImageVisible(boolean isVisible){

        if(isVisible){

            imageView.setVisibility(View.VISIBLE);
        }else {

            imageView.setVisibility(View.INVISIBLE);
        }
    }

    private void initYouTubePlayer() {

        YouTubePlayerSupportFragment youTubePlayerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_view);
        // initialize reports back to this activity through onInitializationSuccess or
        // onInitializationFailure; the developer key is taken from a string resource.
        youTubePlayerFragment.initialize(getString(R.string.key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

        // loadVideo takes a YouTube video id and starts playback, so videoUri is passed to it
        // unchanged as that id.
        player.loadVideo(videoUri);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
    }

    /**
     * Downloads one bitmap off the UI thread and attaches it to the drawable it was given; the
     * drawable field must be set before execute, as getDrawable does.
     */
    class ImageLoadTask extends AsyncTask {

        private LevelListDrawable drawable;
        private Bitmap bitmap;

        @Override
        protected Object doInBackground(Object[] urls) {

            // With the raw AsyncTask type the varargs arrive as Object[], but they hold the
            // String[] built in getDrawable, so the cast holds for that caller.
            return downloadBitmap((String[]) urls);
        }

        @Override
        protected void onPostExecute(Object obj) {

            refreshDescription((Bitmap) obj);
        }

        protected Bitmap downloadBitmap(String... urls) {

            try {

                // Only the first URL is used, and the network request runs on this background
                // thread.
                bitmap = BitmapFactory.decodeStream(new URL(urls[0]).openConnection().getInputStream());
            } catch (IOException e) {

                Log.e("tg-android", "Generic exception", e);
            }
            // bitmap stays null when the download throws, and decodeStream also returns null for
            // data it cannot decode; either way refreshDescription then does nothing.
            return bitmap;
        }

        // Setting the same text again makes the view redraw with the loaded image
        protected void refreshDescription(Bitmap b) {

            if (b != null) {

                Drawable loaded = new BitmapDrawable(getResources(), b);
                // Level 1 maps to the loaded bitmap; switching to it and sizing the container to
                // the bitmap's own size replaces the zero-size placeholder.
                drawable.addLevel(1, 1, loaded);
                drawable.setBounds(0, 0, loaded.getIntrinsicWidth(), loaded.getIntrinsicHeight());
                drawable.setLevel(1);

                CharSequence text = descriptionView.getText();
                descriptionView.setText(text);
            }
        }
    }

    /**
     * Supplies drawables for img tags. Each drawable is sized from the loaded bitmap once its
     * download finishes.
     */
    public class HtmlImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {

            LevelListDrawable d = new LevelListDrawable();

            // The download runs in the background; the task adds the bitmap to d when it arrives.
            ImageLoadTask task = new ImageLoadTask();
            task.drawable = d;
            // execute runs before the zero bounds are set, which causes no conflict: onPostExecute
            // runs on the UI thread only after the current fromHtml call has returned.
            task.execute(new String[]{source});

            // A failed download still yields a drawable rather than null.
            // fromHtml draws the image at these bounds. Until the bitmap arrives the image takes
            // no space.
            d.setBounds(0, 0, 0, 0);
            return d;
        }
    }
}
