/*
 * Shows a title, a subtitle and a routine button whose font is set through AppUtils. Taps on the
 * button go to a RoutineMenuPresenter as a raw view id through onChoice. navigateToRoutine starts
 * ViewContainerActivity with the stored menu option and a slide animation. onDestroyView releases
 * the views and the presenter, in that order, before the Fragment teardown.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.RoutineMenuPresenter;
import com.Zaltalin.TgApp.ExerciseDialogView;
import com.Zaltalin.TgApp.ViewLifecycleListener;
import com.proyecto.mygofit.R;

/**
 * Fragment, despite the Activity name, that shows a routine entry button and opens free training
 * (option 15) inside ViewContainerActivity.
 */
public class AssignTrainingViewActivity extends Fragment implements View.OnClickListener,ViewLifecycleListener {
    /**
     * Typed by its ExerciseDialogView interface but holds a RoutineMenuPresenter created in
     * onCreateView; onDismiss is called on it when the view is destroyed.
     */
    private ExerciseDialogView presenter;
    private int optionMenu;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.btn_routine) Button btn_routine;

    private Unbinder unbinder;

    {
        // The instance initializer runs before any lifecycle method, so optionMenu is already 15
        // when navigateToRoutine reads it.
        optionMenu = 15;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_assign_training_view_v2, container, false);
        // Stores the Unbinder used later by onDestroyView.
        bindViews(view);
        ButterKnife.bind(this, view);
        // Fonts and listeners need the bound TextViews and Button, so they follow binding.
        setFonts();
        setListeners();
        presenter = new RoutineMenuPresenter(this);
        return view;
    }

    @Override
    public void bindViews(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {

            // A failed bind is only logged; the method returns normally, leaving unbinder and the
            // view fields possibly null.
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void setFonts() {
        AppUtils.applyTradeGothic(getActivity(), tv_title);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitle);
        AppUtils.applyTradeGothic(getActivity(), btn_routine);
    }

    @Override
    public void setListeners() {
        btn_routine.setOnClickListener(this);
    }

    @Override
    public void navigateToRoutine() {
        try {
            Intent intent = new Intent(getActivity(), ViewContainerActivity.class);
            // The option travels under the extra key OPTION_MENU.
            intent.putExtra("OPTION_MENU", optionMenu);
            startActivity(intent);
            // overridePendingTransition sets the enter and exit animations for the transition just
            // started, so it follows startActivity.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            // Any failure here, including getActivity() returning null when the fragment is
            // detached, is logged instead of thrown.
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void onClick(View view) {
        // The presenter gets only the clicked view's id and decides what that id means.
        presenter.onChoice(view.getId());
    }

    @Override
    public void onDestroyView() {
        // Views are unbound and the presenter released before super.onDestroyView runs.
        unbinder.unbind();
        presenter.onDismiss();
        super.onDestroyView();
    }
    }
