/*
 * Shows the answers of one questionnaire record as a twelve-row list. onCreate logs a screen view,
 * reads a record list ("ListaParQ") and a title ("TituloTest") from the Intent, finds the title
 * and list views, binds and sets up the toolbar, then calls populateItems to build the rows. Rows
 * 1 to 7 pair each numbered question with its answer. Rows 8 to 12 pair the alcohol, tobacco,
 * drug, medication and history labels with their values. ParQAdapter renders the rows.
 */
package com.Zaltalin.TgApp.Salud;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LabeledRange;
import com.Zaltalin.TgApp.ParQAdapter;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class FichaParQ extends TgBaseActivity {

    private Context context;
    private Typeface typeface;
    private String title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView titleView;
    private ListView listView;

    private ParQAdapter adapter;
    /**
     * Records passed in by the Intent; only index 0 is read.
     */
    private ArrayList parqList;
    /**
     * Rows for the adapter, created once in onCreate and refilled by populateItems.
     */
    private ArrayList items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ficha_parq);
        // Get tracker.

        ClassApplication.getInstance().trackScreenView("View_Health_Parq", null);

        context = getApplicationContext();
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        // getSerializableExtra returns null when the extra is absent. populateItems then fails on
        // get(0) and only logs the error.
        parqList = (ArrayList) getIntent().getSerializableExtra("ListaParQ");
        title = getIntent().getStringExtra("TituloTest");
        items = new ArrayList();

        titleView = (TextView) this.findViewById(R.id.txt_titulo_test);
        titleView.setTypeface(typeface, Typeface.ITALIC);
        // The title is shown as given, without the upper-casing used for the toolbar header.
        titleView.setText(title);

        listView = (ListView) this.findViewById(R.id.list_parq);

        // View binding.
        ButterKnife.bind(this, this);
        // Relies on the toolbar field, which only ButterKnife.bind just above assigns.
        setupToolbar();
        populateItems(parqList);
    }

    private void setupActionBar() {
        // The platform action bar title has no public R id, so it is looked up by name at runtime.
        TextView tv = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        tv.setTextColor(getResources().getColor(R.color.t_Cabecera));
        AppUtils.applyTradeGothic(context, tv);

        String title = getResources().getString(R.string.txt_cabecera_salud);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);

    }

    public void setupToolbar() {

        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tv);

        tv.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        tv.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));

        // An empty built-in title leaves the custom toolbar_title view as the only header text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    private void populateItems(ArrayList parqList) {

        try {

            // Cleared first so a repeated call replaces the rows instead of appending another
            // twelve.
            items.clear();
            // A null or empty list, or an element of another type, throws here. The catch only
            // logs, leaving the list without an adapter.
            Model_ArrayParQ_WS objParQ = (Model_ArrayParQ_WS) parqList.get(0);

            // The third argument numbers the rows 1 to 12 in the order they are added; the fourth
            // is 0 for every row.
            items.add(new LabeledRange(objParQ.getPregunta1(), objParQ.getRespuesta1(), 1, 0));
            items.add(new LabeledRange(objParQ.getPregunta2(), objParQ.getRespuesta2(), 2, 0));
            items.add(new LabeledRange(objParQ.getPregunta3(), objParQ.getRespuesta3(), 3, 0));
            items.add(new LabeledRange(objParQ.getPregunta4(), objParQ.getRespuesta4(), 4, 0));
            items.add(new LabeledRange(objParQ.getPregunta5(), objParQ.getRespuesta5(), 5, 0));
            items.add(new LabeledRange(objParQ.getPregunta6(), objParQ.getRespuesta6(), 6, 0));
            items.add(new LabeledRange(objParQ.getPregunta7(), objParQ.getRespuesta7(), 7, 0));

            // From here on, the label comes from a ...Txt getter and the value from its matching
            // getter, with numbering continuing at 8.
            items.add(new LabeledRange(objParQ.getAlcoholTxt(), objParQ.getAlcohol(), 8, 0));
            items.add(new LabeledRange(objParQ.getTabacoTxt(), objParQ.getTabaco(), 9, 0));
            items.add(new LabeledRange(objParQ.getDrogasTxt(), objParQ.getDrogas(), 10, 0));
            items.add(new LabeledRange(objParQ.getMedicamentosTxt(), objParQ.getMedicamentos(), 11, 0));
            items.add(new LabeledRange(objParQ.getAntecedentesTxt(), objParQ.getAntecedentes(), 12, 0));

            adapter = new ParQAdapter(this, items);
            listView.setAdapter(adapter);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    //Clicked event on ActionBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The back arrow finishes the screen with the reverse slide; other items go to the
        // superclass.
        if (id == android.R.id.home) {

            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
