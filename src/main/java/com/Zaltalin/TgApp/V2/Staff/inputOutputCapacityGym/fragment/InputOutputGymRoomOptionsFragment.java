/*
 * Shows the rooms a staff user picks from, then moves on to the capacity screen for the chosen
 * room. After binding views, it builds a RoomSelectPresenterImpl and asks it to load rooms. The
 * presenter then drives the screen through the RoomListView callbacks for styling, progress, list
 * content and errors. Tapping a room stores its id in the presenter, and the next button asks the
 * presenter to show the selected room. The showSelectedRoom callback starts
 * InputOutputCapacityGymActivity with that id. The presenter lives from onViewCreated to
 * onDestroyView.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.Room2;
import com.Zaltalin.TgApp.RoomListView;
import com.Zaltalin.TgApp.RoomRadioAdapter;
import com.Zaltalin.TgApp.RoomSelectPresenter;
import com.Zaltalin.TgApp.RoomSelectPresenterImpl;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.activity.InputOutputCapacityGymActivity;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class InputOutputGymRoomOptionsFragment extends Fragment implements RoomListView {

    @BindView(R.id.progressbar_loading_rooms)
    ProgressBar       loading_rooms;
    @BindView(R.id.frame_header)
    View              frameHeader;
    @BindView(R.id.btn_next_select_room_option)
    Button            btnNavigateToScanQR;
    @BindView(R.id.recycler_view_select_room_option)
    RecyclerView      recyclerOptions;
    @BindView(R.id.view)
    CoordinatorLayout view;

    private RoomSelectPresenter presenter;
    /**
     * Held as a field so every adapter built in showRooms shares one listener; it calls the
     * presenter, which is set from onViewCreated on.
     */
    private RoomRadioAdapter.OnRoomClickListener roomClickListener = this::onRoomSelected;

    public static InputOutputGymRoomOptionsFragment newInstance() {
        return new InputOutputGymRoomOptionsFragment();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_output_gym_room_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inside this method `view` is the root parameter, not the CoordinatorLayout field.
        // Binding must come before the presenter, because its callbacks use the bound fields.
        ButterKnife.bind(this, view);
        presenter = new RoomSelectPresenterImpl(this);
        presenter.loadRooms();
    }

    @Override
    public void onDestroyView() {
        // Ends the presenter's work for this view before the view hierarchy is dropped.
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void styleScreen() {
        // This method styles the hosting activity and the coordinator layout.
        ActivityUtils.configureActivity(getActivity());
        ViewStyler.styleView(view);
    }

    @Override
    public void setupRoomList() {
        // Sets up the list and the next button.
        recyclerOptions.setHasFixedSize(true);
        recyclerOptions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        btnNavigateToScanQR.setOnClickListener(this::onNextClicked);
    }

    private void onNextClicked(View clickedView) {
        presenter.showSelectedRoom();
    }

    @Override
    public void showNextButton() {
        // Makes the next button visible.
        btnNavigateToScanQR.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRooms(ArrayList<Room2> rooms) {
        // Each call builds a fresh adapter, so the rooms passed later replace the shown list
        // entirely rather than adding to it.
        RoomRadioAdapter adapter = new RoomRadioAdapter(rooms, roomClickListener);
        recyclerOptions.setAdapter(adapter);
    }

    @Override
    public void showSelectedRoom(int roomId) {
        InputOutputCapacityGymActivity.start(getActivity(), roomId);
        // Must stay directly after the activity start, since a transition override only applies
        // when called right after an activity is started.
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void hideProgress() {
        loading_rooms.setVisibility(View.GONE);
        frameHeader.setVisibility(View.VISIBLE);
        recyclerOptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        loading_rooms.setVisibility(View.VISIBLE);
        frameHeader.setVisibility(View.GONE);
        recyclerOptions.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // Only the spinner is hidden here; the header and list keep their current visibility, so
        // after showProgress they stay GONE.
        loading_rooms.setVisibility(View.GONE);
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    private void onRoomSelected(int roomId) {
        presenter.setSelectedRoomId(roomId);
    }
}
