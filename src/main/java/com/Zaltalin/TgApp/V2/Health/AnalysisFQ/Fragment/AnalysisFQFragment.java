/*
 * Fragment that serves as the TextListView for a HistoryScreenPresenter and shows a sectioned list
 * with a user name, photo and status views. onCreateView inflates the layout, creates the
 * presenter and attaches it to the root view. Each view method reads fields that bindViews fills,
 * so bindViews must run before any of them. showItems builds a SectionAdapter plus sticky-header
 * decorator for the list, and onDestroy hides the spinner and detaches the presenter.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.HistoryScreenPresenter;
import com.Zaltalin.TgApp.ListItem;
import com.Zaltalin.TgApp.ScreenLifecycle;
import com.Zaltalin.TgApp.TextListView;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Adapter.SectionAdapter;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.View.Activity.ViewContainerFQActivity;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;
import com.shuhart.stickyheader.StickyHeaderItemDecorator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AnalysisFQFragment extends Fragment implements TextListView {

    private View rootView;
    /**
     * Created in onCreateView and detached in onDestroy.
     */
    private ScreenLifecycle presenter;

    /**
     * This and the other bound view fields stay null until bindViews runs.
     */
    @BindView(R.id.view2)
    CoordinatorLayout view2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.pg_sync)
    ProgressBar pg_sync;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.iv_user_photo)
    CircleImageView iv_user_photo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.message_container)
    RelativeLayout message_container;
    @BindView(R.id.tv_message)
    TextView tv_message;


    /**
     * Opens the FitQuest screen that hosts this fragment as one of its pages.
     */
    public static void launch(Context contexto) {
        // The intent carries no extras, so the opened screen gets only its class.
        Intent intent = new Intent(contexto, ViewContainerFQActivity.class);
        contexto.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_analysis_fq, container, false);
        // A fresh presenter is made each time the view is created, tied to this fragment as its
        // view.
        presenter = new HistoryScreenPresenter(this);
        presenter.attach(rootView);

        return rootView;
    }

    @Override
    public void setupToolbar() {
        // The title view is found inside the toolbar rather than bound with the other fields.
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(getActivity(), mTitle);
        mTitle.setText(getResources().getString(R.string.txt_fitquest).toUpperCase());
        mTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Blanking the toolbar's own title leaves the custom title view as the only title text.
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when a bar exists.
        if (bar != null) {
            bar.setHomeAsUpIndicator(R.drawable.ic_back);
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void applyStyles() {
        ActivityUtils.getStyler(getActivity());
        // Styles the root coordinator layout through the static styler method.
        ViewStyler.style(view2);
    }

    /**
     * Shows the sync spinner; hideLoading hides it.
     */
    @Override
    public void showLoading() {
        pg_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the spinner's space in the layout, unlike GONE used for the message
        // container.
        pg_sync.setVisibility(View.INVISIBLE);
    }


    @Override
    public void showItems(ArrayList<ListItem> items) {

        // Every call replaces the layout manager and adapter; items must follow SectionAdapter's
        // label and header-position rules.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        SectionAdapter Adapter = new SectionAdapter(getActivity(), items);
        recycler_view.setAdapter(Adapter);
        StickyHeaderItemDecorator decorator = new StickyHeaderItemDecorator(Adapter);
        decorator.attachToRecyclerView(recycler_view);
    }

    @Override
    public void showUserName(String title) {
        tv_user_name.setText(title);
    }

    @Override
    public void showUserPhoto(String message) {
        // Any exception while starting the image request is logged and the current photo stays.
        try {
            // The string passed to showUserPhoto is the image URL for the user photo. The
            // request is asynchronous, and a null bitmap (for example, a pending cached response)
            // leaves the current image in place.
            ClassApplication.getInstance().getImageLoader().get(message, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                    if (response.getBitmap() != null) {
                        iv_user_photo.setImageBitmap(response.getBitmap());
                    }
                }

                @Override
                public void onErrorResponse(VolleyError arg0) {
                }
            });
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showSubtitle(String Subtitle) {
        // The text is shown briefly in a Snackbar on view2, not placed in tv_subtitle.
        Snackbar.make(view2, Subtitle, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageContainer() {
        message_container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessage() {
        message_container.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        // Hiding here keeps the spinner from still showing when the fragment comes back.
        hideLoading();
        super.onStop();
    }


    @Override
    public void onDestroy() {
        hideLoading();

        // Detached after the spinner is hidden and before the superclass tears the fragment down.
        presenter.detach();

        super.onDestroy();
    }
}
