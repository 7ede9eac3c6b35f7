/*
 * Shows the capacity tutorial panel using the shared tutorial layout: image, title, subtitle and
 * description, plus a close button. onCreateView binds views, styles text, constructs a presenter
 * with this fragment as its view, wires the close button and asks for the tutorial content.
 * showTutorials and openMainScreen are the view callbacks the presenter can invoke. onDestroyView
 * unbinds the views and detaches the presenter, so each view creation pairs with its own
 * presenter.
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

import com.Zaltalin.TgApp.AforosFirstLoginPresenterImpl;
import com.Zaltalin.TgApp.AforosTutorialView;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CapacityTutorialContract;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

public class TabTutorialCapacity extends Fragment implements View.OnClickListener, AforosTutorialView {

    /**
     * Lets onDestroyView clear the bound view fields.
     */
    private Unbinder unbinder;
    /**
     * A new instance per view; onClick and onDestroyView expect it to be set.
     */
    private CapacityTutorialContract presenter;

    /**
     * Left package-private because the binding class assigns each field directly.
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
        // Tracked in onCreate, so it fires once per fragment instance, not on every view rebuild.
        ClassApplication.getInstance().trackEvent("View_FirstLoginFlowScreen_Aforos", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // Binding first is required: applyFonts and setCloseListener read the bound fields.
        bindViews(view);
        applyFonts();
        // Assigned before loadTutorial and before the close listener can deliver a click.
        presenter = new AforosFirstLoginPresenterImpl(this);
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
        // Applies the font only.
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
        // Requires bound views; these fields are null after onDestroyView.
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_subtitle.setText(tutorialsData.getSubtitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void openMainScreen() {
        Intent intent;
        // A detached fragment makes getActivity() null or startActivity throw; the catch logs it
        // and nothing opens.
        try {
            intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", "staff");
            startActivity(intent);
            // Placed directly after startActivity so the animations apply to this launch.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onClick(View v) {
        // The close button is the only view this class points at this listener.
        presenter.onButtonClick(v.getId());
    }

    @Override
    public void onDestroyView() {
        // Calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
        presenter.detach();
        super.onDestroyView();
    }
}
