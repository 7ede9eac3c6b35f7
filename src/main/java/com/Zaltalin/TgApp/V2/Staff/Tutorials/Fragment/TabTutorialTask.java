/*
 * Shows the tasks tutorial panel in the shared tutorial layout: image, title, subtitle,
 * description and a close button. onCreateView binds the views, sets fonts, creates a presenter
 * with this fragment as its view, wires the close button and requests the content. showTutorials
 * and openMainScreen form the view interface the presenter calls. onDestroyView unbinds and
 * detaches the presenter, pairing each view with its own presenter.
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
import com.Zaltalin.TgApp.TaskTutorialContract;
import com.Zaltalin.TgApp.TasksFirstLoginPresenterImpl;
import com.Zaltalin.TgApp.TasksTutorialView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

public class TabTutorialTask extends Fragment implements View.OnClickListener, TasksTutorialView {

    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * A new presenter per view; must be set before the first click.
     */
    private TaskTutorialContract presenter;

    /**
     * Package-private because the binding code assigns these fields directly.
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
        // Sent once per fragment instance, not when the view is rebuilt.
        ClassApplication.getInstance().trackEvent("View_FirstLoginFlowScreen_Tareas", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_tutorial_v2, container, false);
        // Runs first because applyFonts and setCloseListener read the bound fields.
        bindViews(view);
        applyFonts();
        // Assigned before loadTutorial and the close listener, which both use it.
        presenter = new TasksFirstLoginPresenterImpl(this);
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
        // Needs bound views; calling after onDestroyView hits null fields.
        iv_imgTutorial.setImageDrawable(tutorialsData.getImage());
        tv_title.setText(tutorialsData.getTitle());
        tv_subtitle.setText(tutorialsData.getSubtitle());
        tv_description.setText(tutorialsData.getDescription());
    }

    @Override
    public void openMainScreen() {
        Intent intent;
        // A detached fragment makes this throw; the exception is logged and nothing opens.
        try {
            intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("variableSocio", "0");
            intent.putExtra("TIPO_ACCESO", "staff");
            startActivity(intent);
            // Directly after startActivity so the slide animations apply.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onClick(View v) {
        // The close button is the only view given this listener here.
        presenter.onButtonClick(v.getId());
    }

    @Override
    public void onDestroyView() {
        // Unbinding twice would throw IllegalStateException.
        unbinder.unbind();
        presenter.detach();
        super.onDestroyView();
    }
}
