/*
 * Displays one page of content from a TutorialsData (picture, title, subtitle and description) and
 * hands its decisions to a HealthTutorialPresenter. onCreateView inflates the shared tutorial
 * layout, binds and styles the widgets, creates the presenter with this fragment as its view, and
 * asks it to load the page. showTutorial fills the widgets, and openNextScreen leaves for the next
 * activity. Clicks on the close icon go to the presenter by view id. onDestroyView releases the
 * bindings before telling the presenter to stop.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Fragment;

import android.content.Intent;
import android.os.Bundle;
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

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ViewContract;
import com.Zaltalin.TgApp.HealthTutorialPresenter;
import com.Zaltalin.TgApp.TutorialHealthView;
import com.proyecto.mygofit.R;

public class TabTutorialHealth extends Fragment implements TutorialHealthView, View.OnClickListener {

    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;
    @BindView(R.id.iv_imgTutorial)
    ImageView iv_imgTutorial;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_description)
    TextView tv_description;


    private Unbinder unbinder;
    private HealthTutorialPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is sent from onCreate rather than onCreateView, so recreating only the view, as
        // happens when the fragment returns from the back stack, does not report the event again.
        ClassApplication.getInstance().trackEvent("View_FirstFlowScreen_Health", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to container
        // itself, and attaching it here as well would fail.
        View v = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // Binding must come first: applyFonts, setListeners and showTutorial all use the annotated
        // fields, which stay null until ButterKnife fills them.
        bindViews(v);
        applyFonts();
        presenter = new HealthTutorialPresenter(this);
        setListeners();
        // This runs last, so if the presenter answers at once through showTutorial, every widget
        // is already bound and styled.
        presenter.loadTutorial();
        return v;
    }

    @Override
    public void onDestroyView() {
        // After unbind() the widget fields are null, so nothing reached through
        // presenter.onDestroy() or later callbacks may touch them.
        unbinder.unbind();
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void bindViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_description);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
    }

    @Override
    public void setListeners() {
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void showTutorial(TutorialsData tutorialsData) {
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_subtitle.setText(tutorialsData.getSubtitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void openNextScreen() {
        try {
            Intent intent;
            // If the premiun string resource is exactly "0", the next screen is LoginTg. Any other
            // value opens ViewCenterActivity with the extra TAG set to "premiun".
            if (getResources().getString(R.string.premiun).equals("0")) {
                intent = new Intent(getActivity(), LoginTg.class);
            } else {
                intent = new Intent(getActivity(), ViewCenterActivity.class);
                intent.putExtra("TAG", "premiun");
            }
            startActivity(intent);
        } catch (Exception e) {
            // A failure while reading the resource or starting the activity is only logged, and
            // the user stays on this page.
            Log.e("tg-android", "Generic exception", e);

        }
    }

    @Override
    public void onClick(View v) {
        // setListeners registers this listener on the close icon alone, so the id forwarded here
        // is iv_closeView's. The presenter decides what that click does.
        presenter.onViewClicked(v.getId());
    }
}
