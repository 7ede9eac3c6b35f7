/*
 * Shows the check-in tutorial panel in the shared tutorial layout: image, title, subtitle,
 * description and a close button. onCreateView binds the views, applies fonts, builds a presenter
 * holding this fragment as its view, wires the close button and asks for content. The presenter
 * reaches showTutorials and openMainScreen through the view interface. onDestroyView releases the
 * bindings and detaches the presenter; the next onCreateView builds a new one.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Fragment;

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

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CheckInFirstLoginPresenterImpl;
import com.Zaltalin.TgApp.CheckInTutorialView;
import com.Zaltalin.TgApp.CheckinTutorialContract;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

public class TabTutorialCheckIn extends Fragment implements View.OnClickListener, CheckInTutorialView {

    /**
     * Stored so onDestroyView can null the bound fields.
     */
    private Unbinder unbinder;
    /**
     * Recreated with each view; onClick and onDestroyView use it unchecked.
     */
    private CheckinTutorialContract presenter;

    /**
     * Package-private so the binding class can assign it.
     */
    @BindView(R.id.iv_closeView)
    ImageView iv_closeView;

    @BindView(R.id.iv_imgTutorial)
    ImageView iv_imgTutorial;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, not on each view inflation.
        ClassApplication.getInstance().trackEvent("View_FirstLoginFlowScreen_CheckIn", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // Must come before applyFonts and setCloseListener, which read the bound views.
        bindViews(view);
        applyFonts();
        // Set before loadTutorial and before any click, since both go through this field.
        presenter = new CheckInFirstLoginPresenterImpl(this);
        setCloseListener();
        presenter.loadTutorial();
        return view;
    }

    @Override
    public void bindViews(View v) {
        unbinder = ButterKnife.bind(this, v);
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_description);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
    }

    @Override
    public void setCloseListener() {
        iv_closeView.setOnClickListener(this);
    }

    @Override
    public void showTutorials(TutorialsData tutorialsData) {
        // Only valid while bound; after unbind the fields are null.
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_subtitle.setText(tutorialsData.getSubtitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void openMainScreen() {
        Intent intent;
        // Failures such as a detached fragment are logged and no screen opens.
        try {
            intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", "staff");
            startActivity(intent);
            // Must follow startActivity for the animation to apply.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener in this class.
        presenter.onButtonClick(v.getId());
    }

    @Override
    public void onDestroyView() {
        // A second unbind throws IllegalStateException.
        unbinder.unbind();
        presenter.detach();
        super.onDestroyView();
    }
}
