/*
 * Drives a staff screen for viewing and editing attendance per room and date, as the view side of
 * an AttendancePresenter2. Date changes, picker moves, row taps and the accept and cancel buttons
 * are forwarded to the presenter. The presenter calls back through AttendanceRowView to fill the
 * room picker and row list, show one row in the editor, and toggle the loading overlay. Views are
 * bound in onCreateView, but the presenter is only created in onViewCreated, which then calls
 * onRefresh. Both are released in onDestroyView.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.Funciones.CustomNumberPickerV2;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.capacity.adapter.CapacityRoomAdapter;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.Zaltalin.TgApp.AttendanceRow;
import com.Zaltalin.TgApp.AttendanceRowView;
import com.Zaltalin.TgApp.AttendancePresenter2;
import com.Zaltalin.TgApp.AttendancePresenterImpl;
import com.Zaltalin.TgApp.ApiAttendanceRepository;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ColorUtils2;
import com.Zaltalin.TgApp.DividerItemDecoration2;
import com.Zaltalin.TgApp.FormattedDate;
import com.Zaltalin.TgApp.Room2;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.List;

public class StaffCapacityFragment extends Fragment implements CapacityRoomAdapter.OnRoomClickListener,
                                                                         DateSelector.DateChangeListener,
                                                                         AttendanceRowView {

    @BindView(R.id.recyclerview_capacity_fragment_rooms)
    RecyclerView       roomsRecyclerView;
    @BindView(R.id.textview_capacity_fragment_buttons_help)
    TextView           buttonsHelpTextView;
    @BindView(R.id.textview_capacity_fragment_people_number)
    TextView           peopleNumberTextView;
    @BindView(R.id.textview_capacity_fragment_room_name)
    TextView           roomNameTextView;
    @BindView(R.id.textview_capacity_fragment_save_changes)
    TextView           saveChangesTextView;
    @BindView(R.id.textview_capacity_fragment_time_class)
    TextView           timeClassTextView;
    @BindView(R.id.edittext_capacity_fragment_number)
    EditText           numberEditText;
    @BindView(R.id.textview_capacity_fragment_info_message)
    TextView           infoMessageTextView;
    @BindView(R.id.textview_capacity_fragment_save_by)
    TextView           saveByTextView;
    @BindView(R.id.customnumberpicker_capacity_fragment_room_filter)
    CustomNumberPickerV2 roomFilterPicker;
    @BindView(R.id.constraintLayout_capacity_fragment_picker_container)
    ConstraintLayout   pickerContainer;
    @BindView(R.id.constraintLayout_capacity_fragment_set_capacity_container)
    ConstraintLayout   setCapacityContainer;
    @BindView(R.id.relativelayout_capacity_fragment_room_list_container)
    RelativeLayout     roomListContainer;
    @BindView(R.id.constraintLayout_capacity_fragment_progressbar_container)
    ConstraintLayout   progressBarContainer;
    @BindView(R.id.dateselector_capacity_fragment)
    DateSelector dateSelector;

    private Animation             inAnimation;
    private Animation             outAnimation;
    private CapacityRoomAdapter   roomAdapter;
    private Unbinder              unbinder;
    private AttendancePresenter2 presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassApplication.getInstance().trackEvent("View_Staff_CapacityScreen" , null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Infla el layout para este fragment
        View view = inflater.inflate(R.layout.fragment_staff_capacity_v2, container, false);
        // Binding must run first, because every later setup step reads the bound view fields.
        bindViews(view);
        initAnimations();
        applyFonts();
        setupPicker();
        setupRoomsList();
        dateSelector.setListener(this);
        // Passes true to the selector's movement limit tied to the current date.
        dateSelector.setMovementLimitToCurrentDate(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is built only after the view exists, since onRefresh may call back into
        // bound views straight away.
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so presenter callbacks after this point would
        // find null views; detaching the presenter right after is meant to stop them.
        unbinder.unbind();
        presenter.detach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the private mChildFragmentManager field of the support Fragment through
        // reflection once the fragment is detached. A missing field or blocked access is rethrown
        // as an unchecked RuntimeException instead of being ignored.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    //region AttendanceRowView interface
    @Override
    public void showRows(List<AttendanceRow> rooms) {
        // notifyDataSetChanged rebinds every visible row, because the whole list is replaced at
        // once.
        roomAdapter.setItems(rooms);
        roomAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRooms(List<Room2> rooms) {
        // Displayed labels are cleared before the range changes, so the previous array, whose
        // length may differ, is not applied against the new bounds. For example, with three rooms
        // the range becomes 0..2 and the labels become the three names in upper case.
        roomFilterPicker.setDisplayedValues(null);
        roomFilterPicker.setMinValue(0);
        roomFilterPicker.setMaxValue(rooms.size() - 1);
        String[] values = new String[rooms.size()];
        for (int i = 0; i < rooms.size(); i++) {
            values[i] = rooms.get(i).getRoomName().toUpperCase();
        }
        roomFilterPicker.setDisplayedValues(values);


    }

    @Override
    public void showError() {
        // Reduces the picker to a single entry whose label is the no-records message; shrinking
        // the range before setting the one-element array keeps range and labels the same size.
        roomFilterPicker.setMinValue(0);
        roomFilterPicker.setMaxValue(0);
        String[] values = new String[1];
        values[0] = "No existen registros para la fecha indicada";
        roomFilterPicker.setDisplayedValues(values);
    }

    @Override
    public FormattedDate getSelectedDate() {
        return dateSelector.getDateFromSelector();
    }

    @Override
    public String getAttendanceInput() {
        // Returns the raw text with no parsing, so it is the empty string after clearEditor.
        return numberEditText.getText()
                             .toString();
    }

    @Override
    public int getSelectedRoomPosition() {
        // Because the minimum is always 0, the picker value is a direct index into the room list
        // last passed to showRooms.
        return roomFilterPicker.getValue();
    }

    public void applyFonts() {
        AppUtils.applyTradeGothic(getContext(), buttonsHelpTextView);
        AppUtils.applyTradeGothic(getContext(), peopleNumberTextView);
        AppUtils.applyTradeGothic(getContext(), roomNameTextView);
        AppUtils.applyTradeGothic(getContext(), saveChangesTextView);
        AppUtils.applyTradeGothic(getContext(), timeClassTextView);
        AppUtils.applyTradeGothic(getContext(), infoMessageTextView);
        AppUtils.applyTradeGothic(getContext(), numberEditText);
        AppUtils.applyTradeGothic(getContext(), saveByTextView);
    }

    @Override
    public void showSelectedRow(AttendanceRow room) {
        roomNameTextView.setText(room.getRoomName());
        timeClassTextView.setText(room.getTime());
        // Attendance is shown as its decimal string, so the editor starts with the row's current
        // value.
        numberEditText.setText(String.valueOf(room.getAttendance()));
        saveByTextView.setText(room.getMonitorName());
        //Muestra información para modificar capacidad
        setCapacityContainer.setVisibility(View.VISIBLE);
        setCapacityContainer.startAnimation(inAnimation);
    }

    @Override
    public void hideEditor() {
        // isShown is true only when the container and all its ancestors are visible, so the
        // out-animation runs only if the editor is actually on screen.
        if (setCapacityContainer.isShown()) {
            setCapacityContainer.setVisibility(View.GONE);
            setCapacityContainer.startAnimation(outAnimation);
        }
    }

    public void showRoomList() {
        roomListContainer.setVisibility(View.VISIBLE);
    }

    public void hideRoomList() {
        roomListContainer.setVisibility(View.GONE);
    }

    @Override
    public void clearEditor() {
        numberEditText.setText("");
    }

    @Override
    public void showLoading() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBarContainer.setVisibility(View.GONE);
    }
    //endregion

    //region OnRoomClickListener interface
    @Override
    public void onRoomClick(AttendanceRow room) {
        presenter.onRowSelected(room);
    }
    //endregion

    //region DateChangeListener interface
    @Override
    public void onDateSelected(FormattedDate date) {
        presenter.onDateChanged(date);
    }
    //endregion

    @OnClick(R.id.button_capacity_fragment_accept)
    public void onSaveAttendesButtonClicked() { presenter.onSave(); }

    @OnClick(R.id.button_capacity_fragment_cancel)
    public void onCancelAttendesButtonClicked() {
        presenter.onReset();
    }

    private void bindViews(View view) { unbinder = ButterKnife.bind(this, view); }

    private void initAnimations() {
        inAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.left_in_slower);
        outAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.right_out_slower);
    }

    private void setupPicker() {
        // The header color is darkened by a factor of 0.3 to form the picker background.
        int backgroundColor = ColorUtils2.darken(ContextCompat.getColor(getActivity(), R.color.f_Cabecera_tg), 0.3);
        pickerContainer.setBackgroundColor(backgroundColor);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // wheel can only be scrolled, not typed into.
        roomFilterPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, scrolling stops at the first and last room instead of cycling around.
        roomFilterPicker.setWrapSelectorWheel(false);
        roomFilterPicker.setOnValueChangedListener(new RoomChangedListener());
    }

    private void setupRoomsList() {
        roomAdapter = new CapacityRoomAdapter(getActivity());
        roomAdapter.setOnRoomClickListener(this);
        roomsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size tells the RecyclerView that its own dimensions do not depend on the adapter
        // contents, so item changes do not force a full relayout.
        roomsRecyclerView.setHasFixedSize(true);
        roomsRecyclerView.addItemDecoration(new DividerItemDecoration2(getActivity()));
        roomsRecyclerView.setAdapter(roomAdapter);
    }

    private void initPresenter() {
        // A new presenter and repository are made on each view creation; the old one was detached
        // in onDestroyView.
        presenter = new AttendancePresenterImpl(this, new ApiAttendanceRepository());
        presenter.onRefresh();
    }

    private class RoomChangedListener implements NumberPicker.OnValueChangeListener {
        @Override
        public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
            // Only the new index is forwarded; the presenter must already exist, which holds once
            // onViewCreated has run.
            presenter.onRoomSelected(newValue);
        }
    }
}
