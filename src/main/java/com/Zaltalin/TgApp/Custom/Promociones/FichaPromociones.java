/*
 * Shows the detail screen of one promotion and lets the user subscribe to it. onCreate reads the
 * promotion list from the launching Intent, fills the text views from the last entry and shows
 * either the remote image or an embedded YouTube player, depending on the media type. The HTML
 * description loads its inline images through PromoImageGetter, which hands Html an empty drawable
 * and starts an ImageLoadTask to fill it later. The select button either calls
 * PromotionSubscriptionModel.subscribe, whose ListCallback answers close the shared loader, or
 * opens PreInscripciones with the promotion id.
 */
package com.Zaltalin.TgApp.Custom.Promociones;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.FontLoader;
import com.Zaltalin.TgApp.ListController;
import com.Zaltalin.TgApp.PromotionSubscriptionModel;
import com.Zaltalin.TgApp.RecordData;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * Registers itself both as the ListCallback passed to subscribe and as the YouTube initialization
 * listener, so the results of both arrive on this activity's own methods.
 */
public class FichaPromociones extends TgBaseActivity implements ListController.ListCallback, YouTubePlayer.OnInitializedListener {

  /**
   * Raw list taken from the Intent extra; each element is cast to InfoPromociones when read.
   */
  private ArrayList itemList;

  private SmartImageView urlImage;

  private TextView title1;

  private TextView title2;

  private TextView description;

  private TextView fichaTitle;

  private TextView headerText;

  private Context context;

  private ImageView selectButton;
  /**
   * Created in onCreate; onDestroy cancels its pending request and sets it to null.
   */
  private PromotionSubscriptionModel subscriptionManager;
  private String promoFichaTitle;
  private String promoPhotoUrl;
  private String promoDescription;
  private String promoTitle1;
  private String promoTitle2;
  /**
   * The promo fields hold the values copied from the last list entry; with an empty list they keep
   * their defaults, so promoId is 0 and the strings are null.
   */
  private int promoId;
  private String videoUri;
  /**
   * Read from InfoPromociones.getTypeMedia; a promotion built without a media type keeps 0.
   */
  private int mediaType;

  private ImageView menuButton;
  /**
   * Held in a field so the delayed dismiss, posted from another thread, can reach the dialog.
   */
  private ProgressDialog progressDialog;
  private int extraInt;
  private ArrayList extraList;
  static boolean isInitialized = false;

  /**
   * Bound by ButterKnife.bind in onCreate, which must run before setupToolbar reads it.
   */
  @BindView(R.id.toolbar) Toolbar toolbar;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_fragment_ficha_promociones);
    ButterKnife.bind(this, this);
    context = getApplicationContext();
    // The same text is used for both the toolbar title and the header.
    SharedPreferences prefs = getSharedPreferences("TextosCentro", MODE_PRIVATE);
    String titulo = prefs.getString("TituloPromociones2", "");
    final Intent extras = getIntent();
    itemList = extras.getParcelableArrayListExtra("ListaItemsPromociones");

    setupToolbar(titulo);

    headerText = (TextView) findViewById(R.id.txt_cabecera_ficha_promociones);
    headerText.setText(titulo);
    FontLoader.applyFuente1Font(context, headerText);

    menuButton = (ImageView) findViewById(R.id.menuViewButton);

    menuButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // All list-dependent steps share one try, so a failure in any of them, such as a missing
    // extra, is logged and the remaining views keep their layout defaults.
    try {
      // The last item in the list provides the promotion shown
      for (int i = 0; i < itemList.size(); i++) {
        InfoPromociones model = (InfoPromociones) itemList.get(i);
        promoId = model.getId();
        promoTitle1 = model.getTitulo1();
        promoTitle2 = model.getTitulo2();
        promoDescription = model.getDescripcion1();
        promoPhotoUrl = model.getUrlFicha();
        promoFichaTitle = model.getTP();
        videoUri = model.getUriVideo();
        mediaType = model.getTypeMedia();
      }

      urlImage = (SmartImageView) findViewById(R.id.img_urlFicha);

      title1 = (TextView) findViewById(R.id.txt_titulo_1);
      title1.setText(promoTitle1);
      FontLoader.applyFuente1Font(context, title1);

      title2 = (TextView) findViewById(R.id.txt_titulo_2);
      title2.setText(promoTitle2);
      FontLoader.applyFuente1Font(context, title2);

      fichaTitle = (TextView) findViewById(R.id.txt_t_ficha_promocion);
      fichaTitle.setText(promoFichaTitle);
      FontLoader.applyFuente1Font(context, fichaTitle);

      description = (TextView) findViewById(R.id.txt_ficha_descripcion_2);
      // Html.fromHtml calls PromoImageGetter once for each img tag, and each call starts its own
      // download.
      description.setText(Html.fromHtml(promoDescription, new PromoImageGetter(), null));
      description.setMovementMethod(BetterLinkMovementMethod.getInstance());
      // With mediaType 1, the image is hidden and the player starts. Both 0 and any other value,
      // for example 2, load promoPhotoUrl into the SmartImageView.
      if (mediaType == 0) {
        setImageVisible(true);
        urlImage.setImageUrl(promoPhotoUrl);
      } else if (mediaType == 1) {
        // INVISIBLE rather than GONE keeps the image's space in the layout while the player is
        // used.
        setImageVisible(false);
        initYouTubePlayer();
      } else {
        setImageVisible(true);
        urlImage.setImageUrl(promoPhotoUrl);
      }
    } catch (Exception ex) {
      Log.e("tg-android", "Generic exception", ex);
    }

    selectButton = (ImageView) findViewById(R.id.i_promociones_select);

    //Suscripción a promoción
    subscriptionManager = new PromotionSubscriptionModel();
    // The member type is checked once here and the listener is set once, so the chosen path stays
    // fixed for the screen's life.
    if (subscriptionManager.getMemberType() == 0) {
      selectButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Subscribes directly; the outcome arrives on onSubscribed or showGenericError.
          openQrScreen();
        }
      });
    } else {
      selectButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          try {
            Intent smartImageDetailIntent = new Intent(FichaPromociones.this, PreInscripciones.class);
            // PreInscripciones receives the promotion id under the key idPromocion.
            smartImageDetailIntent.putExtra("idPromocion", promoId);
            startActivity(smartImageDetailIntent);
            // Called after startActivity so it replaces the default animation of that launch.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
          } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
          }
        }
      });
    }
  }

  /**
   * Builds the custom toolbar title and enables the back arrow that onOptionsItemSelected answers
   * with finish.
   */
  private void setupToolbar(String title) {

    TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
    FontLoader.applyFuente1Font(this, toolbarTitle);
    toolbarTitle.setText(title.toUpperCase());
    toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

    // Blanking the built-in title before setSupportActionBar keeps it from showing beside the
    // custom title view.
    toolbar.setTitle("");
    setSupportActionBar(toolbar);

    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setHomeAsUpIndicator(R.drawable.ic_back);
      ab.setDisplayHomeAsUpEnabled(true);
    }
  }

  /**
   * Builds the RecordData from the stored name and surnames, shows the shared loader, then
   * subscribes. If any step throws, the exception is logged and the same error toast as
   * showGenericError is shown.
   */
  private void openQrScreen() {
    try {
      RecordData record = new RecordData();
      record.setCode(subscriptionManager.getStoredName());
      record.setName(subscriptionManager.getStoredSurnames());

      // Shown before subscribe so it is already up when either callback calls hideLoader.
      showLoader();

      subscriptionManager.subscribe(this, true, promoId, record);
    } catch (Exception ex) {
      Log.e("tg-android", "Generic exception", ex);

      Toast.makeText(this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
    }
  }

  // region ListController.ListCallback interface

  @Override public void onSubscribed(String message) {
    // Replaces the loader with a success dialog that closes itself after three seconds.
    try {
      hideLoader();

      progressDialog = new ProgressDialog(FichaPromociones.this);
      progressDialog.setMessage(getString(R.string.suscripcion_exito));
      progressDialog.closeOptionsMenu();
      progressDialog.setCancelable(true);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.show();
      // Called after show because ProgressDialog builds its own layout when first shown, which
      // would replace a layout set earlier.
      progressDialog.setContentView(R.layout.custom_progress_dialog_suscripcion);
      // Dismiss the dialog after a delay
      new Thread(new Runnable() {
        @Override public void run() {
          try {
            // Sleeps on a worker thread so the UI stays responsive; an interruption only shortens
            // the wait.
            Thread.sleep(3000);
          } catch (InterruptedException e) {
            Log.e("tg-android", "Generic exception", e);
          }
          // Dialog calls must run on the UI thread, so the dismiss is posted back; its try catches
          // a failure if the dialog can no longer be dismissed.
          runOnUiThread(new Runnable() {
            @Override public void run() {
              try {
                progressDialog.dismiss();
              } catch (Exception ex) {
                Log.e("tg-android", "Generic exception", ex);
              }
            }
          });
        }
      }).start();
    } catch (Exception ex) {
      Log.e("tg-android", "Generic exception", ex);
    }
  }

  /**
   * Called when subscribing fails; hides the loader and shows the same message openQrScreen uses
   * for its own exceptions.
   */
  @Override public void showGenericError() {
    try {
      hideLoader();

      Toast.makeText(this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
    } catch (Exception ex) {
      Log.e("tg-android", "Generic exception", ex);
    }
  }

  private void showLoader() {
    LoadingDialogs.showActivityDialog(this);
  }

  /**
   * LoadingDialogs.dialog is a shared static reference and may be null if the loader was never
   * shown.
   */
  private void hideLoader() {
    if (LoadingDialogs.dialog != null) {
      LoadingDialogs.dialog.dismiss();
    }
  }

  /**
   * Returns true without adding any items.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Only toggles the image view; the YouTube fragment's visibility is left as the layout sets it.
   */
  private void setImageVisible(boolean visible) {
    if (visible) {
      urlImage.setVisibility(View.VISIBLE);
    } else {
      urlImage.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Looks up the player fragment declared in the layout and initializes it with the string
   * resource key. The result comes back to onInitializationSuccess or onInitializationFailure.
   */
  private void initYouTubePlayer() {
    YouTubePlayerSupportFragment youTubePlayerFragment =
        (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_view);
    youTubePlayerFragment.initialize(getString(R.string.key), FichaPromociones.this);
  }

  @Override public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
    // Reached only when mediaType is 1, since that is the only path that initializes the player;
    // loadVideo loads the video whose id is in videoUri.
    youTubePlayer.loadVideo(videoUri);
  }

  @Override public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
  }

  /**
   * Cancels the subscription request and closes the shared static loader before the activity goes
   * away.
   */
  @Override public void onDestroy() {
    try {
      if (subscriptionManager != null) {
        subscriptionManager.cancelRequest();
        subscriptionManager = null;
      }

      hideLoader();
    } catch (Exception ex) {
      Log.e("tg-android", "Generic exception", ex);
    }
    super.onDestroy();
  }

  /**
   * Fetches one image for the HTML description off the UI thread and places it in the drawable
   * handed out by PromoImageGetter.
   */
  class ImageLoadTask extends AsyncTask {

    /**
     * Stays null if the download fails or the data cannot be decoded; loadBitmap returns it either
     * way.
     */
    private Bitmap bitmap;

    /**
     * Set by PromoImageGetter before execute; it is the same object Html already placed in the
     * text.
     */
    private LevelListDrawable drawable;


    @Override protected Object doInBackground(Object[] urls) {
      return loadBitmap((String[]) urls);
    }

    @Override protected void onPostExecute(Object bitmap) {
      showBitmap((Bitmap) bitmap);
    }

    /**
     * Reads only the first URL. An IOException is logged and yields null, which showBitmap
     * ignores.
     */
    protected Bitmap loadBitmap(String... urls) {
      try {
        URL url = new URL(urls[0]);
        URLConnection conn = url.openConnection();
        InputStream in = conn.getInputStream();
        bitmap = BitmapFactory.decodeStream(in);
      } catch (IOException e) {
        Log.e("tg-android", "Generic exception", e);
      }
      return bitmap;
    }

    protected void showBitmap(Bitmap bitmap) {
      if (bitmap != null) {
        Drawable bd = new BitmapDrawable(getResources(), bitmap);
        // The empty drawable sits at level 0, which matches no entry and so draws nothing. After
        // addLevel maps level 1 to the bitmap, setLevel(1) switches to it.
        drawable.addLevel(1, 1, bd);
        // Bounds must be set or Html draws the image with zero size.
        drawable.setBounds(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight());
        drawable.setLevel(1);
        // Setting the same text again makes the TextView lay out anew and pick up the drawable's
        // new bounds.
        CharSequence text = description.getText();
        description.setText(text);
      }
    }
  }

  /**
   * Passed to Html.fromHtml so the img sources in the description load in the background.
   */
  public class PromoImageGetter implements Html.ImageGetter {

    @Override public Drawable getDrawable(String source) {
      // The download runs in the background; until it ends, or if it fails, the drawable has
      // zero size and draws nothing.
      LevelListDrawable d = new LevelListDrawable();
      ImageLoadTask task = new FichaPromociones.ImageLoadTask();
      // Assigned before execute so onPostExecute has a drawable to fill.
      task.drawable = d;
      task.execute(new String[]{source});

      return d;
    }
  }
}
