/*
 * Shows the detail screen for one team item passed in the intent under "ListaItemsEquipo": two
 * titles, an HTML description and either a remote image or a YouTube video. onCreate reads the
 * item, fills the views and picks the media branch; for video, initYouTubePlayer starts the player
 * fragment, and the success callback loads videoUri. Images inside the description come from
 * HtmlImageGetter, which returns empty drawables that ImageLoadTask fills on the UI thread before
 * re-setting the text.
 */
package com.Zaltalin.TgApp.Custom.Equipo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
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

public class FichaEquipo extends TgBaseActivity implements YouTubePlayer.OnInitializedListener {

  private ImageView menuButton;
  private TextView headerView;
  /**
   * Filled by ButterKnife.bind in onCreate; it is package-visible because the binding class
   * assigns it directly.
   */
  @BindView(R.id.toolbar) Toolbar toolbar;
  private SmartImageView imageView;
  private TextView descriptionView;
  private TextView title1View;
  private TextView title2View;
  private ArrayList itemList;
  private Context appContext;
  private String title1, title2, description, imageUrl, videoUri;
  /**
   * Selects what fills the media area: 0 shows imageUrl, 1 hides the image and plays videoUri, and
   * any other value falls back to the image.
   */
  private int mediaType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_ficha_equipo);
    appContext = getApplicationContext();

    // Must run after setContentView, because the binding looks the toolbar up among the window's
    // views, and before setupToolbar, which uses it.
    ButterKnife.bind(this, this);

    String teamTitle = getSharedPreferences("TextosCentro", android.content.Context.MODE_PRIVATE)
        .getString("TituloEquipo", "");

    // Null if the extra is absent; itemList.size() below then throws and the catch logs it, so
    // none of the item views are filled.
    itemList = getIntent().getParcelableArrayListExtra("ListaItemsEquipo");

    setupToolbar(teamTitle);

    headerView = (TextView) findViewById(R.id.txt_cabecera_ficha_equipo);
    headerView.setText(teamTitle);
    FontLoader.applyFuente1Font(appContext, headerView);

    /**
     * Set Element UI botton Menu
     */
    menuButton = (ImageView) findViewById(R.id.menuViewButton);
    /**
     * Action botton Menu
     */
    menuButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {

        finish();
      }
    });

		/*
       * Read the fields of the selected item passed in the intent
		 */
    try {


      // Each pass overwrites the fields, so the last item wins: with three items the screen shows
      // the third. An empty list leaves the strings null and mediaType 0, so the image branch is
      // taken.
      for (int i = 0; i < itemList.size(); i++) {
        InfoListadoGenerico selectedItem = (InfoListadoGenerico) itemList.get(i);
        title1 = selectedItem.getTitulo1();
        title2 = selectedItem.getTitulo2();
        description = selectedItem.getDescripcion1();
        imageUrl = selectedItem.getUrlFicha();
        videoUri = selectedItem.getUriVideo();
        mediaType = selectedItem.getTypeMedia();
      }

      imageView = (SmartImageView) findViewById(R.id.img_urlFicha);

      title1View = (TextView) findViewById(R.id.txt_titulo_1);
      title1View.setText(title1);
      FontLoader.applyFuente1Font(appContext, title1View);
      title2View = (TextView) findViewById(R.id.txt_titulo_2);
      title2View.setText(title2);
      FontLoader.applyFuente1Font(appContext, title2View);
      descriptionView = (TextView) findViewById(R.id.txt_ficha_descripcion_1);
      setDescription(description);

      if ((mediaType == 0)){
        setImageVisible(true);
        imageView.setImageUrl(imageUrl);
      }
      else if ((mediaType == 1)) {
        // INVISIBLE rather than GONE, so the image view still keeps its space in the layout while
        // the video is shown.
        setImageVisible(false);
        initYouTubePlayer();
      } else {
        setImageVisible(true);
        imageView.setImageUrl(imageUrl);
      }


    } catch (Exception ex) {
      Log.e("tg-android", "Generic exception", ex);
    }
  }

  private void setDescription(String description) {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
      // From API 24 the flagged overload is used, and FROM_HTML_MODE_LEGACY keeps the older
      // parsing behaviour. Every img tag gets its drawable from a new HtmlImageGetter.
      descriptionView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY,  new HtmlImageGetter(), null));
    } else {
      descriptionView.setText(Html.fromHtml(description,  new HtmlImageGetter(), null));
    }

    descriptionView.setMovementMethod(BetterLinkMovementMethod.getInstance());
  }

  private void setupToolbar(String teamTitle) {

    TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
    FontLoader.applyFuente1Font(this, toolbar_title);
    toolbar_title.setText(teamTitle.toUpperCase());
    toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
    // Clears the default action bar title so that only the custom toolbar_title view shows the
    // text.
    toolbar.setTitle("");

    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    // The toolbar's up arrow arrives as android.R.id.home and closes this screen, as the menu
    // button does.
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void setImageVisible(boolean visibleImage) {
    if (visibleImage) {
      imageView.setVisibility(View.VISIBLE);
    } else {
      imageView.setVisibility(View.INVISIBLE);
    }
  }

  //region Video Player Youtube

  private void initYouTubePlayer() {
      // Requires a YouTubePlayerSupportFragment with id youtube_view in the layout; otherwise the
      // cast or the initialize call throws, and the try in onCreate catches it.
      YouTubePlayerSupportFragment youTubePlayerFragment =
          (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_view);
      String aux = getString(R.string.key);
      // This activity is the listener, so success or failure is reported to the callbacks below.
      youTubePlayerFragment.initialize(aux, this);
  }

  //endregion

  @Override
  public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
    // Runs only after initialize succeeds, so videoUri must be set before initYouTubePlayer is called.
    player.loadVideo(videoUri);
  }

  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {

  }


  /**
   * Implementation of ImageGetter designed to download a remote image and
   * add it to a TextView
   *

   */
  public class HtmlImageGetter implements Html.ImageGetter {


    /**
     * Implementation of ImageGetter.getDrawable()
     *
     * @param source String location of remote src file
     * @return Drawable of remote src file
     */
    @SuppressWarnings("deprecation")
    @Override
    public Drawable getDrawable(String source) {
      // The drawable starts empty with zero size and stays so if the download fails.
      LevelListDrawable d = new LevelListDrawable();
      // The download runs in the background; the image is added to d when it ends.
      FichaEquipo.ImageLoadTask task = new FichaEquipo.ImageLoadTask();
      // Gives the task the drawable to fill; showBitmap later adds the image to this same object,
      // which the TextView already holds.
      task.audioProgressDrawable = d;
      task.execute(new String[]{source});

      return d;
    }
  }

  /**
   * ImageLoadTask: Downloads and renders the remote image
   *

   */
  class ImageLoadTask extends AsyncTask {
    private Bitmap bmp;
    private LevelListDrawable audioProgressDrawable;

    @Override
    protected Object doInBackground(Object[] params) {
      return loadBitmap((String[]) params);
    }

    @Override
    protected void onPostExecute(Object bmp) {
      showBitmap((Bitmap) bmp);
    }

    /**
     * Downloads the bitmap from the given URL
     *
     * @param source String image source
     * @return Bitmap the downloaded bitmap or null
     */
    protected Bitmap loadBitmap(String... source) {
      try {
        // Opens the URL and decodes the stream into a bitmap; decodeStream returns null when the
        // data is not an image.
        bmp = BitmapFactory.decodeStream(new URL(source[0])
            .openConnection().getInputStream());
      } catch (IOException e) {
        // On a network or URL error, bmp keeps its initial null, because each getDrawable call
        // makes a new task, so nothing is drawn.
        Log.e("tg-android", "Generic exception", e);
      }
      return bmp;
    }

    /**
     * Resets the description text so it is drawn again once the image is loaded
     *
     * @param bitmap Bitmap The image
     */
    protected void showBitmap(Bitmap bitmap) {
      if (bitmap != null) {
        BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
        // Stores the image at level 1 and selects it with setLevel. The drawable is sized to the
        // image's intrinsic width and height, so the text leaves room for it.
        audioProgressDrawable.addLevel(1, 1, d);
        audioProgressDrawable.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        audioProgressDrawable.setLevel(1);
        CharSequence t = descriptionView.getText();
        // Setting the same text again makes the TextView lay out its content anew, using the
        // drawable's new bounds.
        descriptionView.setText(t);
      }
    }
  }
}
