/*
 * Shows the staff awards tutorial panel in the shared tutorial layout: image, title, subtitle,
 * description and a close button. onCreateView binds the views, sets fonts, builds a presenter
 * that holds this fragment as its view, registers the close listener and requests the content. The
 * presenter drives showTutorials and openMainScreen through the view interface. onDestroyView
 * releases the bindings and detaches the presenter, which is rebuilt with the next view.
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
import com.Zaltalin.TgApp.AwardsTutorialContract;
import com.Zaltalin.TgApp.AwardsTutorialPresenter;
import com.Zaltalin.TgApp.TutorialPanelView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

public class TabTutorialAwardsStaff extends Fragment implements View.OnClickListener, TutorialPanelView {

    /**
     * Held so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Replaced each time the view is created; must be non-null before the first click.
     */
    private AwardsTutorialContract presenter;

    /**
     * Package-private so the binding class can write these fields directly.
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
        // Sent once per fragment instance rather than each time the view is inflated.
        ClassApplication.getInstance().trackEvent("View_Staff_PointScreen", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // Must precede applyFonts and setCloseListener, which use the bound views.
        bindViews(view);
        applyFonts();
        // Created before setCloseListener and loadTutorial, since clicks and loading go through
        // this field.
        presenter = new AwardsTutorialPresenter(this);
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
        // Only sets the font.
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
        // Assumes the views are bound; calling after onDestroyView would hit null fields.
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_subtitle.setText(tutorialsData.getSubtitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void openMainScreen() {
        Intent intent;
        // Any failure, such as the fragment no longer being attached to an activity, is logged and
        // leaves the screen unchanged.
        try {
            intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", "staff");
            startActivity(intent);
            // Must follow startActivity for the transition animation to take effect.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is given this listener here, so the presenter receives that id.
        presenter.onButtonClick(v.getId());
    }

    @Override
    public void onDestroyView() {
        // The binding class throws IllegalStateException if unbind runs twice.
        unbinder.unbind();
        presenter.detach();
        super.onDestroyView();
    }
}
