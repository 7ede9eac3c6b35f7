/*
 * Shows one tutorial page whose close button leads on to either LoginTg or ViewCenterActivity.
 * onCreate logs a view event. onCreateView inflates the shared tutorial layout, binds and styles
 * the views, creates a FirstAccessPresenter for this fragment, hooks up the close button and asks
 * the presenter to load data. showTutorial fills the image and texts from a TutorialsData, and
 * onClick forwards the clicked view's id to the presenter. onDestroyView unbinds the views and
 * releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.FirstAccessContract;
import com.Zaltalin.TgApp.FirstAccessPresenter;
import com.Zaltalin.TgApp.TabTutorialActivityView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.proyecto.mygofit.R;

public class TabTutorialActivity extends Fragment implements View.OnClickListener,
        TabTutorialActivityView {

    @BindView(R.id.iv_closeView) ImageView iv_closeView;
    @BindView(R.id.iv_imgTutorial) ImageView iv_imgTutorial;
    @BindView(R.id.tv_description) TextView tv_description;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.tv_title) TextView tv_title;

    private Unbinder unbinder;
    private FirstAccessContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ClassApplication.getInstance().logEvent("View_FirstFlowScreen_Activities", null);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);

        // Binding comes first because applyFonts and setCloseListener both read the bound fields,
        // which are null until ButterKnife sets them.
        bindViews(view);
        applyFonts();

        presenter = new FirstAccessPresenter(this);
        setCloseListener();
        // The presenter exists and the close listener is set before loading starts, so both are in
        // place when data arrives.
        presenter.loadData();

        return view;
    }

    @Override public void bindViews(View v) {
        // The returned Unbinder is kept for onDestroyView. A fragment can get a new view later,
        // and each view gets its own binding.
        unbinder = ButterKnife.bind(this, v);
    }

    @Override public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_description);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
    }

    @Override public void setCloseListener() {
        iv_closeView.setOnClickListener(this);
    }

    @Override public void showTutorial(TutorialsData data) {
        iv_imgTutorial.setImageDrawable(data.getImage());
        tv_title.setText(data.getTitle());
        tv_subtitle.setText(data.getSubtitle());
        tv_description.setText(data.getDescription());
    }

    @Override public void openNextScreen() {
        try {
            Intent i;
            // The string resource premiun decides the target: exactly "0" opens LoginTg, and any
            // other value opens ViewCenterActivity with the extra "TAG" set to "premiun". If the
            // fragment is detached, getResources throws and the catch only logs.
            if (getResources().getString(R.string.premiun).equals("0")) {
                i = new Intent(getActivity(), LoginTg.class);
            } else {
                i = new Intent(getActivity(), ViewCenterActivity.class);
                i.putExtra("TAG", "premiun");

            }
            startActivity(i);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override public void onClick(View v) {
        // The click handler does nothing itself; it only passes the view's id to the presenter.
        presenter.onClick(v.getId());
    }

    @Override public void onDestroyView() {
        // Views are unbound before the presenter is released. A second unbind throws
        // IllegalStateException, so this must run only once for each bound view.
        unbinder.unbind();
        presenter.release();

        super.onDestroyView();
    }
}
