/*
 * Staff training menu screen with two tappable containers, assign and generation, each forwarding
 * its tap to a BackNavigationPresenter. Views are bound in onCreateView, the presenter is created
 * and started in onViewCreated, and both are torn down in onDestroyView. The presenter answers
 * through the NavigationView2 callbacks: onBack calls SelectMembersActivity.openForAssignment and
 * onClose calls openForGeneration, each followed by a left-slide transition.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Staff.Training.Activity.SelectMembersActivity;
import com.Zaltalin.TgApp.LifecycleContract;
import com.Zaltalin.TgApp.BackNavigationPresenter;
import com.Zaltalin.TgApp.NavigationView2;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.proyecto.mygofit.R;

public class StaffTrainingFragment extends Fragment implements NavigationView2 {
    private LifecycleContract presenter;
    private Unbinder unbinder;

    public static StaffTrainingFragment newInstance() {
        return new StaffTrainingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_training, container, false);
        // Keeps the Unbinder so onDestroyView can release the click listeners; calling unbind a
        // second time throws IllegalStateException.
        unbinder = ButterKnife.bind(this, view);
        ActivityUtils.setupActivity(getActivity());
        ViewStyler.apply(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created only after the view hierarchy exists, and stopped in onDestroyView before the
        // bindings are released, so its lifetime matches the view's.
        presenter = new BackNavigationPresenter(this);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        presenter.stop();
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.container_assign)
    public void onAssignClick() {
        // Tapping assign goes through the presenter; which navigation follows is decided by the
        // presenter calling onBack or onClose.
        presenter.openAssignment();
    }

    @OnClick(R.id.container_generation)
    public void onGenerationClick() {
        presenter.openGeneration();
    }

    @Override
    public void onBack() {
        SelectMembersActivity.openForAssignment(getActivity());
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void onClose() {
        SelectMembersActivity.openForGeneration(getActivity());
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
}
