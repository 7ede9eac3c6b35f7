/*
 * Displays one news item: a toolbar titled from stored preferences, an image loaded from a URL, a
 * title, and an HTML description whose embedded images download in the background. The item
 * arrives in onResume as the first element of a parcelable list extra and goes to a
 * ListadoItemRelay presenter. onMenuSelected is the callback that fills the screen. The presenter
 * is created in onCreate, so it exists before onResume uses it, and it is detached in onDestroy.
 */
package com.Zaltalin.TgApp.V2.News.Activity;

import android.content.Context;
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
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.ListadoItemListener;
import com.Zaltalin.TgApp.ListadoItemRelay;
import com.Zaltalin.TgApp.MenuSelectionView;
import com.Zaltalin.TgApp.AppUtils;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class NewsDetails extends TgBaseActivity implements MenuSelectionView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_image)
    SmartImageView iv_image;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    TextView tv_description;
    private Context context;
    private ListadoItemListener presenter;
    private ArrayList items;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details_v2);
        //Inicializaciones
        context = getApplicationContext();
        // Binds the annotated fields, with this activity as both target and view source. This must
        // happen after setContentView.
        ButterKnife.bind(this, this);
        //Metodos de inicializacion
        applyFonts();
        // isStaffLogin yields the stored title text, and showError puts that text into the
        // toolbar.
        showError(isStaffLogin());
        //Constructores
        presenter = new ListadoItemRelay(this);
    }

    @Override
    public void showError(String title) {
        // A TextView inside the toolbar carries the title. The toolbar's own title is blanked so
        // only the custom one shows. The text is upper-cased, so title must not be null;
        // isStaffLogin returns an empty string rather than null when nothing is stored.
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyRalewayBold(this, titleToolbar);
        titleToolbar.setText(title.toUpperCase());
        titleToolbar.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public String isStaffLogin() {
        // Reads key TituloNovedades2 from the private TextosCentro preferences. With no stored
        // value, the title is the empty string.
        SharedPreferences miPre = getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        return miPre.getString("TituloNovedades2", "");
    }

    @Override
    public void onMenuSelected(InfoListadoGenerico itemData) {
        try {
            // The views are looked up again by id although ButterKnife already bound them. Any
            // exception, including from a null itemData, is logged and can leave the screen partly
            // filled.
            iv_image = (SmartImageView) findViewById(R.id.iv_image);
            iv_image.setImageUrl(itemData.getUrlFicha());
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_title.setText(itemData.getTitulo1());
            tv_description = (TextView) findViewById(R.id.tv_description);
            // Each embedded image is fetched in the background through HtmlImageGetter.
            tv_description.setText(Html.fromHtml(itemData.getDescripcion1(), new HtmlImageGetter(), null));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyRalewayBold(context, tv_title);
        AppUtils.applyRalewayBold(context, tv_description);
    }

    //--------------------------------------------------------------------------
    //Metodos propios de la app
    //--------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set in showError closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Expects the list that NewsFragment.openNewsDetail writes under ListaItemsNovedades
            // and uses only its first item. A missing extra or an empty list throws, the exception
            // is logged, and the screen stays unfilled. This runs on every resume, so the content
            // is set again each time the activity returns to the foreground.
            items = getIntent().getParcelableArrayListExtra("ListaItemsNovedades");
            presenter.onItemSelected((InfoListadoGenerico) items.get(0));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Html.fromHtml calls getDrawable once for each img tag, passing its src, so each image gets
     * its own drawable and its own download task.
     */
    public class HtmlImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            // The download runs in the background; the drawable stays empty until the image
            // arrives, and stays empty on a failed download.
            LevelListDrawable d = new LevelListDrawable();
            ImageLoadTask task = new ImageLoadTask();
            task.d = d;
            // The raw AsyncTask takes Object varargs, so this String[] becomes the params array
            // itself. doInBackground can therefore cast it back to String[], and params[0] is the
            // src.
            task.execute(new String[]{source});

            return d;
        }

    }

    /**
     * Downloads one bitmap off the main thread. onPostExecute then runs on the main thread and
     * puts the bitmap into the LevelListDrawable that the HTML span already holds.
     */
    class ImageLoadTask extends AsyncTask {
        private LevelListDrawable d;
        private Bitmap bitmap;

        @Override
        protected Object doInBackground(Object[] params) {
            return downloadBitmap((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showBitmap((Bitmap) result);
        }

        protected Bitmap downloadBitmap(String... params) {
            try {
                URL url = new URL(params[0]);
                // bitmap stays null if the stream cannot be opened or decodeStream cannot decode
                // it. A malformed src raises MalformedURLException, which is an IOException, so it
                // is logged the same way.
                bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            } catch (IOException e) {
                Log.e("tg-android", "Generic exception", e);
            }

            return bitmap;
        }

        // Bitmap has to be drawn after html is drawn
        protected void showBitmap(Bitmap bitmap) {
            if (bitmap != null) {
                Drawable loaded = new BitmapDrawable(getResources(), bitmap);
                // Level 1 maps to the loaded image. The empty drawable starts at level 0 and draws
                // nothing until setLevel(1).
                d.addLevel(1, 1, loaded);
                // Set bounds width  and height according to bitmap dimensions
                // Alternatively you can use drawable.setBounds(as required)
                d.setBounds(0, 0, loaded.getIntrinsicWidth(), loaded.getIntrinsicHeight());
                d.setLevel(1);
                // Setting the same text again makes the TextView lay out anew, so the span picks
                // up the drawable's new bounds.
                CharSequence t = tv_description.getText();
                tv_description.setText(t);
            }
        }
    }
}
