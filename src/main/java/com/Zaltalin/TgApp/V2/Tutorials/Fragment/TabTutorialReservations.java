/*
 * Displays a picture, title, subtitle and description from a TutorialsData and forwards decisions
 * to a ReservationsTutorialPresenter. onCreateView inflates the shared tutorial layout, binds and
 * styles the widgets, wires the close icon, and then lets the presenter load content. Unlike the
 * LoginTg and ViewCenterActivity route in the sibling pages, openNextScreen always opens
 * MainActivity with a slide animation. onDestroyView unbinds the views before the presenter is
 * told to stop.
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
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.PresenterViewContract2;
import com.Zaltalin.TgApp.ReservationsTutorialPresenter;
import com.Zaltalin.TgApp.TutorialReservationsView;
import com.proyecto.mygofit.R;

public class TabTutorialReservations extends Fragment implements TutorialReservationsView, View.OnClickListener {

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
    private ReservationsTutorialPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is tracked once per fragment creation, so recreating only the view does not repeat
        // the event.
        ClassApplication.getInstance().trackEvent("View_FirstLoginFlowScreen_Booking", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container attaches the view, so attachToRoot stays false.
        View v = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // Binding must come before applyFonts and setListeners, which both read the annotated
        // fields.
        bindViews(v);
        applyFonts();
        presenter = new ReservationsTutorialPresenter(this);
        setListeners();
        // Loading is the last step, so a synchronous showTutorial call from the presenter finds
        // every widget bound and styled.
        presenter.loadTutorial();
        return v;
    }

    @Override
    public void onDestroyView() {
        // Once unbind() runs, the widget fields are null and any later view callback must not use
        // them.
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
            // The target here is fixed, with no resource check as in the other tutorial pages.
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // The extra is a String "0", not an int, so reading it back with getIntExtra would
            // yield the default value instead.
            intent.putExtra("variableSocio", "0");
            startActivity(intent);
            // This call must follow startActivity to replace the platform's default transition
            // with left_in and left_out.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            // A failure to start the activity or to set the animation is only logged, and the
            // current page remains.
            Log.e("tg-android", "Generic exception", e);

        }
    }

    @Override
    public void onClick(View v) {
        // setListeners attaches this listener only to iv_closeView, whose id the presenter
        // receives.
        presenter.onViewClicked(v.getId());
    }

}
