/*
 * Shows the detail screen for one news entry. onCreate reads a list of InfoListadoGenerico items
 * from the launching intent, copies the last item's fields into instance fields, and fills the
 * header, two title views and an HTML description. Depending on the media type, the screen either
 * loads the image URL into a SmartImageView or hides it and starts an embedded YouTube player,
 * whose success callback plays videoUrl. The description is parsed with an HtmlImageGetter that
 * starts one ImageLoadTask per image; each task fills its placeholder drawable and re-sets the
 * description text. The toolbar's up arrow and the menu button both close the activity.
 */
package com.Zaltalin.TgApp.Custom.Novedades;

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
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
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

public class FichaNovedades extends TgBaseActivity implements YouTubePlayer.OnInitializedListener
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Context context;
    /**
     * Raw list from the intent; each element is cast to InfoListadoGenerico when read.
     */
    private ArrayList items;
    private TextView headerText;
    private TextView title1View;
    private TextView title2View;
    private TextView descriptionView;
    private ImageView menuButton;
    private SmartImageView mainImage;
    private String title1;
    private String title2;
    private String description;
    private String imageUrl;
    private int mediaType;
    /**
     * Read later by onInitializationSuccess, so it has to be set before initYouTubePlayer runs, as
     * onCreate does.
     */
    private String videoUrl;


    // ------------------------------------------------------------------------
    // LifeCycle
    // ------------------------------------------------------------------------


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_ficha_novedades);

        context = getApplicationContext();
        // Fills the @BindView toolbar field, which setupToolbar dereferences, so this has to run
        // before setupToolbar.
        ButterKnife.bind(FichaNovedades.this, FichaNovedades.this);

        // The title comes from the TituloNovedades2 key of the TextosCentro preferences, or an
        // empty string if that key is absent; the same text goes to both the toolbar and the
        // header.
        SharedPreferences textos = getSharedPreferences("TextosCentro", MODE_PRIVATE);
        String titulo = textos.getString("TituloNovedades2", "");
        setupToolbar(titulo);
        // If the extra is missing this is null, so items.size() below throws inside the try, and
        // the catch only logs it, leaving the title and description views unfilled.
        items = getIntent().getParcelableArrayListExtra("ListaItemsNovedades");

        headerText = (TextView) findViewById(R.id.txt_cabecera_ficha_novedades);
        headerText.setText(titulo);
        FontLoader.applyFuente1Font(context, headerText);

        menuButton = (ImageView) findViewById(R.id.menuViewButton);
        menuButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        try
        {
            // Every item overwrites the same fields, so with several items only the last one is
            // shown; with an empty list the fields stay null.
            for(int i = 0; i < items.size(); i++)
            {
                // An element of another Parcelable type throws ClassCastException here, which the
                // catch below logs.
                InfoListadoGenerico item = (InfoListadoGenerico) items.get(i);

                // SE RECOGEN LOS VALORES
                title1 = item.getTitulo1();
                title2 = item.getTitulo2();
                description = item.getDescripcion1();
                imageUrl = item.getUrlFicha();
                videoUrl = item.getUriVideo();
                mediaType = item.getTypeMedia();
            }

            // ASIGNAMOS A LA VISTA EL TEXTO
            mainImage = (SmartImageView) findViewById(R.id.img_urlFicha);

            title1View = (TextView) findViewById(R.id.txt_titulo_1);
            title1View.setText(title1);
            FontLoader.applyFuente1Font(context, title1View);

            title2View = (TextView) findViewById(R.id.txt_titulo_2);
            title2View.setText(title2);
            FontLoader.applyFuente1Font(context, title2View);

            descriptionView = (TextView) findViewById(R.id.txt_ficha_descripcion_1);
            setDescriptionHtml(description);

            // typeMedia 0 shows the image and 1 hides it and plays the video; any other value, for
            // example 2, falls back to the image.
            if (mediaType == 0)
            {
                // ES IMAGEN
                setImageVisibility(true);
                mainImage.setImageUrl(imageUrl);

            }
            else if (mediaType == 1)
            {
                // ES VIDEO
                setImageVisibility(false);
                initYouTubePlayer();

            }
            else
            {
                // VISUALIZAR IMAGEN POR DEFECTO
                setImageVisibility(true);
                mainImage.setImageUrl(imageUrl);
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    // ------------------------------------------------
    // Start - Setup screen
    // ------------------------------------------------


    private void setupToolbar(String title)
    {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        FontLoader.applyFuente1Font(this, titleToolbar);
        // The custom toolbar_title view carries the title, upper-cased; the toolbar's own title is
        // emptied below so the two don't both show.
        titleToolbar.setText(title.toUpperCase());
        titleToolbar.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        // setSupportActionBar has to come before getSupportActionBar so that the returned action
        // bar wraps this toolbar.
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
        {
            // The arrow's taps arrive as android.R.id.home, which onOptionsItemSelected turns into
            // finish().
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setDescriptionHtml(String description)
    {
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        // The flags overload exists from API 24; flag 0 is FROM_HTML_MODE_LEGACY, so both branches
        // parse the same way.
        if (Build.VERSION.SDK_INT >= 24)
        {
            // fromHtml calls HtmlImageGetter on this thread for every img tag; each image is
            // downloaded in the background and the text is refreshed when it arrives.
            descriptionView.setText(Html.fromHtml(description, 0, new HtmlImageGetter(), null));
        }
        else
        {
            descriptionView.setText(Html.fromHtml(description, new HtmlImageGetter(), null));
        }
        // The movement method set last handles the link taps, so BetterLinkMovementMethod replaces
        // the LinkMovementMethod set at the top.
        descriptionView.setMovementMethod(BetterLinkMovementMethod.getInstance());
    }


    // ------------------------------------------------------------------------
    // Options Menu
    // ------------------------------------------------------------------------


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating any items, so the menu has no entries of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch (id)
        {
            // Same effect as the menuButton click: the activity closes.
            case android.R.id.home:
            {
                finish();
                return true;
            }
        }

        // Any other item goes to the base activity's handling.
        return super.onOptionsItemSelected(item);
    }


    // ------------------------------------------------------------------------
    //  YOUTUBE API
    // ------------------------------------------------------------------------


    private void setImageVisibility(boolean visible)
    {
        if (visible)
        {
            mainImage.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE, unlike GONE, keeps the image's layout space while the video shows.
            mainImage.setVisibility(View.INVISIBLE);
        }
    }

    private void initYouTubePlayer()
    {
        YouTubePlayerSupportFragment youTubePlayerFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment has to be declared in the layout under youtube_view. If it isn't, the null
        // cast result throws on the next line, and onCreate's try catches it.
        youTubePlayerFragment = (YouTubePlayerSupportFragment) fragmentManager.findFragmentById(R.id.youtube_view);
        // Initialization reports back asynchronously through this activity's OnInitializedListener
        // methods.
        youTubePlayerFragment.initialize(getString(R.string.key), this);
    }


    // ------------------------------------------------------------------------
    // START - Implementation callbacks youtubeApi
    // ------------------------------------------------------------------------


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored)
    {
        // loadVideo takes a YouTube video ID and starts playback; wasRestored is not checked, so
        // every successful initialization loads the video again.
        player.loadVideo(videoUrl);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result)
    {
    }


    // ------------------------------------------------------------------------
    // END - Implementation callbacks youtubeApi
    // ------------------------------------------------------------------------


    // ------------------------------------------------------------------------
    // END - YOUTUBE API
    // ------------------------------------------------------------------------


    // ------------------------------------------------------------------------
    // START - Image getter Description web service
    // ------------------------------------------------------------------------

    class ImageLoadTask extends AsyncTask<String, Void, Bitmap>
    {
        /**
         * The placeholder returned by HtmlImageGetter. It is assigned before execute and filled in
         * onPostExecute.
         */
        private LevelListDrawable drawable;
        /**
         * Stays null when the download or decode fails, so decodeBitmap then returns null.
         */
        private Bitmap bitmap;

        @Override
        protected Bitmap doInBackground(String... param)
        {
            // Runs on a worker thread and reads only the first parameter, the img tag's src.
            return decodeBitmap(param);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap)
        {
            // Runs on the UI thread, which is what allows descriptionView to be touched in
            // refreshDescription.
            refreshDescription(bitmap);
        }

        protected Bitmap decodeBitmap(String... param)
        {
            try
            {
                // A malformed src raises MalformedURLException, a subclass of IOException, so the
                // catch handles it as well; BitmapFactory returns null for bytes it can't decode.
                URL url = new URL(param[0]);
                bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());

            }
            catch (IOException e)
            {
                Log.e("tg-android", "Generic exception", e);
            }
            return bitmap;
        }

        protected void refreshDescription(Bitmap bitmap)
        {
            // For a null bitmap the placeholder keeps no levels and no size, so the image takes no
            // space in the text.
            if (bitmap != null)
            {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                // Maps level range 1..1 to the bitmap, and setLevel(1) below selects it. The
                // bounds take the drawable's intrinsic size, so the image shows at that size
                // inside the text.
                drawable.addLevel(1, 1, bitmapDrawable);
                drawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
                drawable.setLevel(1);
                // Setting the same text again makes the TextView lay out anew, which picks up the
                // placeholder's new bounds; without this the downloaded image would not appear.
                CharSequence descriptionHtml = descriptionView.getText();
                descriptionView.setText(descriptionHtml);
            }
        }
    }

    public class HtmlImageGetter implements Html.ImageGetter
    {

        @Override
        public Drawable getDrawable(String source)
        {
            // The image is downloaded by a background task, which fills this drawable when done.
            // Until then, or when the download fails, the drawable has no size, so the image
            // takes up no space.
            LevelListDrawable d = new LevelListDrawable();
            // Each img tag gets its own task and its own placeholder, so several images load
            // independently.
            ImageLoadTask task = new ImageLoadTask();
            task.drawable = d;
            task.execute(source);
            return d;
        }
    }


    // ------------------------------------------------------------------------
    // END - Image getter Description web service
    // ------------------------------------------------------------------------


}
