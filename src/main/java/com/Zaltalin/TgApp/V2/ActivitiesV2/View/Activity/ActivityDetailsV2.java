/*
 * Reads the class and its context from the intent and hands them to BookingPresenter2.bindSlot.
 * From then on the activity only renders what the presenter asks for, and button and grid taps go
 * straight back to the presenter. Answers that end a booking, a cancel or a dialog may arrive off
 * the UI thread, so those callbacks post to it before touching views. Every close that goes
 * through closeView sets RESULT_OK so the list can reload, while the toolbar arrow finishes
 * without a result.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.BookingContract2;
import com.Zaltalin.TgApp.BookingPresenter2;
import com.Zaltalin.TgApp.CalendarView2;
import com.Zaltalin.TgApp.HeaderKeys;
import com.Zaltalin.TgApp.SeatInfo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.PlacesAdapter;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.MyGridView;
import com.bumptech.glide.Glide;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;

/**
 * Detail of one class of the timetable: shows it, books it (choosing a place when the places are
 * numbered), cancels the booking or checks access. The class arrives as the "CALENDAR_DBO",
 * "DATE" and "PERMISSION" extras, the list position as "UPDATE_VIEW_DATA" and the origin of the
 * timetable under HeaderKeys.headerOrigin; a BookingPresenter2 drives the view through the
 * CalendarView2 callbacks.
 */
public class ActivityDetailsV2 extends TgBaseActivity implements CalendarView2, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.view) CoordinatorLayout view;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.scrollview) ScrollView scrollview;
    @BindView(R.id.img_AADD) ImageView img_AADD;
    @BindView(R.id.view_statusColor) View view_statusColor;
    @BindView(R.id.tv_activity) TextView tv_activity;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_timeValue) TextView tv_timeValue;
    @BindView(R.id.tv_duration) TextView tv_duration;
    @BindView(R.id.tv_durationValue) TextView tv_durationValue;
    @BindView(R.id.tv_places) TextView tv_places;
    @BindView(R.id.tv_placesValue) TextView tv_placesValue;
    @BindView(R.id.tv_difficulty) TextView tv_difficulty;
    @BindView(R.id.tv_difficultyValue) TextView tv_difficultyValue;
    @BindView(R.id.tv_room) TextView tv_room;
    @BindView(R.id.tv_roomValue) TextView tv_roomValue;
    @BindView(R.id.tv_staff) TextView tv_staff;
    @BindView(R.id.tv_staffValue) TextView tv_staffValue;
    @BindView(R.id.separator_staff) View separator_staff;
    @BindView(R.id.separator_room) View separator_room;
    @BindView(R.id.containerHorizontalPlaces) HorizontalScrollView containerHorizontalPlaces;
    @BindView(R.id.gridview) MyGridView gridview;
    @BindView(R.id.pb_sync) ProgressBar pb_sync;
    @BindView(R.id.container_legend) LinearLayout container_legend;
    @BindView(R.id.tv_placesFree) TextView tv_placesFree;
    @BindView(R.id.tv_occupiedPlaces) TextView tv_occupiedPlaces;
    @BindView(R.id.tv_description) TextView tv_description;
    @BindView(R.id.tv_descriptionValue) TextView tv_descriptionValue;
    @BindView(R.id.btn_action) Button btn_action;
    @BindView(R.id.container_places) RelativeLayout container_places;
    @BindView(R.id.container_duration) RelativeLayout container_duration;
    @BindView(R.id.container_placesFree) RelativeLayout container_placesFree;
    @BindView(R.id.container_occupiedPlaces) RelativeLayout container_occupiedPlaces;
    @BindView(R.id.container_reservedPlace) RelativeLayout container_reservedPlace;
    @BindView(R.id.separator_hour_access_virtual_class) View separator_hour_access_virtual_class;
    @BindView(R.id.tv_hour_access_virtual_class) TextView tv_hour_access_virtual_class;

    /**
     * Created in onCreate and released in onDestroy; every click is forwarded to it.
     */
    private BookingContract2 presenter;
    /**
     * Replaced by each showItems call; selectSeat does nothing until one exists.
     */
    private PlacesAdapter placesAdapter;
    /**
     * At most one dialog exists at a time: showProgressDialog dismisses any previous one, and
     * hideProgressDialog nulls the field.
     */
    private ProgressDialog progressDialog;
    /**
     * Stays null if the CALENDAR_DBO extra is missing, and is passed to the presenter as is.
     */
    private CalendarDetailsDbo details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_v2);

        // Defaults used when the intent has no extras or lacks a key: the current time, an empty
        // Permission, position 0 and no origin.
        Date date = new Date();
        Permission permission = new Permission();
        int position = 0;
        String origin = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            details = bundle.getParcelable("CALENDAR_DBO");
            // A missing DATE or PERMISSION keeps the default instead of storing null.
            if (bundle.getSerializable("DATE") != null) date = (Date) bundle.getSerializable("DATE");
            if (bundle.getParcelable("PERMISSION") != null) permission = bundle.getParcelable("PERMISSION");
            position = bundle.getInt("UPDATE_VIEW_DATA", 0);
            // Falls back to an empty string, not null, when the key is missing.
            origin = bundle.getString(HeaderKeys.headerOrigin, "");
        }

        presenter = new BookingPresenter2(this, origin);
        // setContentView has already run, so the views exist by the time bindSlot's callbacks bind
        // and fill them.
        presenter.bindSlot(details, date, permission, position);
    }

    // Binds the views; the presenter calls it first
    @Override
    public void bindViews() {
        // Binds the @BindView fields against this activity's content view; a view callback made
        // before this would hit null fields.
        ButterKnife.bind(this, this);
        btn_action.setOnClickListener(this);
        gridview.setOnItemClickListener(this);
    }

    // Toolbar with the back arrow
    @Override
    public void setupToolbar() {
        toolbar.setTitle(getResources().getString(R.string.txt_activities_option));
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The arrow arrives in onOptionsItemSelected as android.R.id.home.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    // Starting state: no places grid, no legend, the action button disabled
    @Override
    public void resetViews() {
        containerHorizontalPlaces.setVisibility(View.GONE);
        container_legend.setVisibility(View.GONE);
        pb_sync.setVisibility(View.GONE);
        separator_hour_access_virtual_class.setVisibility(View.GONE);
        tv_hour_access_virtual_class.setVisibility(View.GONE);
        // Stays disabled until the presenter calls enableActionButton.
        btn_action.setEnabled(false);
    }

    @Override
    public void setTitle(String title) {
        tv_activity.setText(title);
    }

    // The activity's picture
    @Override
    public void loadImage(String url) {
        // A null or empty URL leaves the image view as the layout set it.
        if (url != null && !url.isEmpty()) {
            // Glide loads asynchronously and ties the request to this activity's lifecycle.
            Glide.with(this).load(url).into(img_AADD);
        }
    }

    // The activity's colour in the timetable
    @Override
    public void setStatusColor(String hexColor) {
        // Example: "FF0000" parses to 16711680, and minus 16777216 gives -65536, which is
        // 0xFFFF0000, opaque red. A leading #, an eight-digit value or null throws; the error is
        // only logged and the previous colour stays.
        try {
            // The colour is a hex RGB string; subtracting 0x1000000 makes it fully opaque
            view_statusColor.setBackgroundColor(Integer.parseInt(hexColor, 16) - 16777216);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setTimeText(String text) {
        tv_timeValue.setText(text);
    }

    @Override
    public void setDurationText(String text) {
        tv_durationValue.setText(text);
    }

    @Override
    public void setPlacesText(String text) {
        tv_placesValue.setText(text);
    }

    @Override
    public void setDifficultyText(String label) {
        tv_difficultyValue.setText(label);
    }

    @Override
    public void setRoomText(String text) {
        tv_roomValue.setText(text);
    }

    @Override
    public void setStaffText(String text) {
        tv_staffValue.setText(text);
    }

    @Override
    public void setDescriptionText(String text) {
        tv_descriptionValue.setText(text);
    }

    // Places are hidden from the member
    @Override
    public void hidePlaces() {
        container_places.setVisibility(View.GONE);
    }

    @Override
    public void showPlaces() {
        container_places.setVisibility(View.VISIBLE);
    }

    // Margins of the duration row, which follows the hidden places row
    @Override
    public void setDurationMargins(int left, int top, int right, int bottom) {
        // The row's layout params must be MarginLayoutParams for this cast, and setLayoutParams is
        // what applies the new margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container_duration.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        container_duration.setLayoutParams(params);
    }

    // The staff is not shown on the schedule
    @Override
    public void hideStaff() {
        // Label, value and separator are hidden together so that no line is left on its own.
        tv_staff.setVisibility(View.GONE);
        tv_staffValue.setVisibility(View.GONE);
        separator_staff.setVisibility(View.GONE);
    }

    // Access hour of the class of today
    @Override
    public void showAccessHour() {
        // Copies the class time already shown in the time row, so setTimeText must have run first.
        tv_hour_access_virtual_class.setText(tv_timeValue.getText());
        separator_hour_access_virtual_class.setVisibility(View.VISIBLE);
        tv_hour_access_virtual_class.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAccessHour() {
        separator_hour_access_virtual_class.setVisibility(View.GONE);
        tv_hour_access_virtual_class.setVisibility(View.GONE);
    }

    // The member's own place in the legend
    @Override
    public void showReservedPlace() {
        container_reservedPlace.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReservedPlace() {
        container_reservedPlace.setVisibility(View.GONE);
    }

    // No action on this class
    @Override
    public void hideActionButton() {
        btn_action.setVisibility(View.GONE);
    }

    @Override
    public void showActionButton() {
        btn_action.setVisibility(View.VISIBLE);
    }

    // Colour of the action button
    @Override
    public void setActionButtonColor(int color) {
        // Takes a resolved colour int, not a resource id.
        btn_action.setBackgroundColor(color);
    }

    // Text of the action button
    @Override
    public void setActionButtonText(String text) {
        btn_action.setText(text);
    }

    @Override
    public void enableActionButton() {
        // The only call in this class that enables the button after resetViews.
        btn_action.setEnabled(true);
    }

    // Loading of the places
    @Override
    public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void showPlacesContainer() {
        // The grid sits inside a horizontal scroll view, so rows of places wider than the screen
        // can scroll.
        containerHorizontalPlaces.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLegend() {
        container_legend.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLegend() {
        container_legend.setVisibility(View.GONE);
    }

    // Places per row
    @Override
    public void setSeatColumns(int columns) {
        // Zero or a negative value keeps the grid's current column count.
        if (columns > 0) {
            gridview.setNumColumns(columns);
        }
    }

    @Override
    public void showItems(ArrayList<SeatInfo> items) {
        // A new adapter replaces the old one on every call; selectSeat then acts on the new one.
        placesAdapter = new PlacesAdapter(this, items);
        gridview.setAdapter(placesAdapter);
    }

    // The place the member picked
    @Override
    public void selectSeat(int position) {
        if (placesAdapter != null) {
            placesAdapter.setSelectedPosition(position);
            // notifyDataSetChanged makes the grid redraw its cells with the new selected position.
            placesAdapter.notifyDataSetChanged();
        }
    }

    // Booking without a place picked
    @Override
    public void showSelectPlaceMessage() {
        // Routed through showMessage, so it appears as a snackbar.
        showMessage(getResources().getString(R.string.txt_select_my_place));
    }

    // Waiting for the server: a progress dialog with the message
    @Override
    public void showProgressDialog(String message) {
        // Any dialog still open is dismissed first, so two are never stacked.
        hideProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        // Not cancelable: the user waits for the answer, that is, for hideProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void setProgressMessage(String message) {
        // Does nothing if no dialog was created or it has already been hidden.
        if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    // The hub's answers come on its own thread: the views change on the UI thread
    @Override
    public void hideProgressDialogOnUiThread() {
        // dismiss has to run on the UI thread, and this wrapper lets the presenter call it from
        // any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void hideProgressDialog() {
        // isShowing avoids dismissing a dialog that is already gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so later calls start fresh.
        progressDialog = null;
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is attached to the root coordinator layout bound as view.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showDialog(final String message) {
        // Posted to the UI thread so the presenter may call it from any thread; the OK button only
        // dismisses the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(ActivityDetailsV2.this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }

    // Booked: offers to add the class to the phone's calendar, then back to the list
    @Override
    public void showCalendarData(final SendCalendarData data) {
        // Both starting the next screen and finishing this one must happen on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Because the calendar screen starts before closeView, this detail screen is
                // already gone when that one finishes.
                Intent intent = new Intent(ActivityDetailsV2.this, SaveEventCalendarActivity.class);
                intent.putExtra("CALENDAR_DATA", data);
                startActivity(intent);
                closeView();
            }
        });
    }

    // Cancelled: back to the list, which reloads
    @Override
    public void closeAfterCancel(int bookingSlot) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeView();
            }
        });
    }

    // Access checked: back to the list, which reloads
    @Override
    public void closeAfterAccessCheck() {
        // Unlike the other closes, this one finishes on the calling thread.
        closeView();
    }

    @Override
    public void closeView() {
        // RESULT_OK is what tells the list to reload.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        // Shares pb_sync with showProgress, so either pair can hide the indicator the other
        // showed.
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pb_sync.setVisibility(View.GONE);
    }

    /**
     * Callbacks of the shared CalendarView2 contract that this screen has no views for; they do
     * nothing.
     */
    @Override public void hideFloatingActions() { }
    @Override public void hideMyClass() { }
    @Override public void showToday() { }
    @Override public void hideMenu() { }
    @Override public void hidePopup() { }
    @Override public void hideClassesNotFound() { }
    @Override public void showClassesNotFound() { }
    @Override public void persistSelectedDate() { }
    @Override public void showSubMenu() { }
    @Override public void hideSubMenu() { }
    @Override public void refreshFragment() { }
    @Override public void showSelected() { }

    @Override
    public void onClick(View v) {
        // Only btn_action is given this listener, and the presenter receives its id.
        presenter.onActionClick(v.getId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position is the index of the tapped place in the adapter's list.
        presenter.onSlotSelected(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes without setting a result, unlike closeView.
            finish();
            // Returning true keeps the event from reaching the base class.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity goes, since a showing dialog would leak its
        // window; the presenter is released next.
        hideProgressDialog();
        presenter.onDestroy();
        super.onDestroy();
    }
}
