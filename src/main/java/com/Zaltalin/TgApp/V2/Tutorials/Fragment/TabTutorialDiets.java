/*
 * Shows the diets tutorial page, whose close action leads to MainActivity. onCreate logs a view
 * event. onCreateView inflates the shared tutorial layout, binds and styles the views, creates a
 * TabTutorialDietsPresenterImpl for this fragment, attaches the close listener and asks the
 * presenter to load data. showTutorial fills the image and texts from a TutorialsData, and onClick
 * forwards the view's id to the presenter. onDestroyView unbinds the views and then releases the
 * presenter.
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
import com.Zaltalin.TgApp.PresenterViewContract;
import com.Zaltalin.TgApp.TabTutorialDietsPresenterImpl;
import com.Zaltalin.TgApp.TabTutorialDietsView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

public class TabTutorialDiets extends Fragment
        implements View.OnClickListener, TabTutorialDietsView {

    @BindView(R.id.iv_closeView) ImageView iv_closeView;
    @BindView(R.id.iv_imgTutorial) ImageView iv_imgTutorial;
    @BindView(R.id.tv_description) TextView tv_description;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.tv_title) TextView tv_title;

    private Unbinder unbinder;
    private PresenterViewContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ClassApplication.getInstance().logEvent("View_FirstLoginFlowScreen_Diet", null);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);

        // The view fields are null until this binding, so it must precede applyFonts and
        // setCloseListener.
        bindViews(view);
        applyFonts();

        presenter = new TabTutorialDietsPresenterImpl(this);
        setCloseListener();
        // Loading is requested only after the presenter and the close listener are set up.
        presenter.loadData();

        return view;
    }

    @Override public void bindViews(View v) {
        // The Unbinder belongs to this view; onDestroyView uses it to drop the view references.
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

    /**
     * Opens MainActivity with "variableSocio" set to "0" and a slide transition on the host
     * activity, without finishing that activity. If the fragment is detached, getActivity() is
     * null, and the exception is caught and logged.
     */
    @Override public void openMainScreen() {
        try {
            Intent i = new Intent(getActivity(), MainActivity.class);
            i.putExtra("variableSocio", "0");
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);

        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override public void onClick(View v) {
        // The presenter receives only the clicked view's id.
        presenter.onClick(v.getId());
    }

    @Override public void onDestroyView() {
        // Unbinding runs before release; a second unbind on the same binding would throw
        // IllegalStateException.
        unbinder.unbind();
        presenter.release();

        super.onDestroyView();
    }
}
