/*
 * Shows a yes/no prompt offering to put an activity into the device calendar. onResume reads a
 * SendCalendarData parcel from the launching intent's "CALENDAR_DATA" extra into calendarData.
 * Tapping yes logs an analytics event and turns that data into a calendar insert request, while
 * tapping no logs an event and closes the screen.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CalendarActions;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

import java.util.Calendar;

public class SaveEventCalendarActivity extends TgBaseActivity implements View.OnClickListener, CalendarActions {

	@BindView (R.id.tv_title) TextView tv_title;
	@BindView (R.id.tv_subtitle) TextView tv_subtitle;
	@BindView (R.id.btn_yes) Button btn_yes;
	@BindView (R.id.btn_no) Button btn_no;

	private SendCalendarData calendarData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Android requires window features to be requested before setContentView, otherwise it
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_save_event_calendar_v2);
		// Views are bound before applyFonts and setClickListeners because both dereference the
		// bound fields.
		ButterKnife.bind(this, this);
		applyFonts();
		setClickListeners();
	}

	@Override
	public void applyFonts() {
		AppUtils.applyTradeGothic(this, tv_title);
		AppUtils.applyTradeGothic(this, tv_subtitle);
		AppUtils.applyTradeGothic(this, btn_yes);
		AppUtils.applyTradeGothic(this, btn_no);
	}

	@Override
	public void setClickListeners() {
		btn_yes.setOnClickListener(this);
		btn_no.setOnClickListener(this);
	}

	@Override
	public void sendCalendarData(SendCalendarData data) {
		try {
			Calendar calendarInit = Calendar.getInstance();
			// Calendar months are zero-based while the data's month is one-based, so month 3
			// (March) becomes 2. Seconds and milliseconds keep the current time's values because
			// only fields down to the minute are set.
			calendarInit.set(data.getYear(), data.getMonth()-1, data.getDay(), data.getHourInit(), data.getMinuteInit());
			Calendar calendarEnd = Calendar.getInstance();
			calendarEnd.set(data.getYear(), data.getMonth()-1, data.getDay(), data.getHourEnd(), data.getMinuteEnd());
			// An ACTION_INSERT on the events content URI opens a calendar editor prefilled with
			// start, end, an uppercased title and busy availability. The user still has to confirm
			// the event there.
			Intent calIntent = new Intent(Intent.ACTION_INSERT)
					.setData(CalendarContract.Events.CONTENT_URI)
					.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarInit.getTimeInMillis())
					.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarEnd.getTimeInMillis())
					.putExtra(CalendarContract.Events.TITLE, data.getTitle().toUpperCase())
					.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
			// The editor is started with request code 1.
			startActivityForResult(calIntent, 1);
		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_yes) {
			ClassApplication.getInstance().logEvent("Evnt_Btn_AnadirReservaCalendario_Si",null);
			// This uses whatever onResume last read, which is null if the launching intent had no
			// "CALENDAR_DATA" extra.
			sendCalendarData(calendarData);
		} else if (v.getId() == R.id.btn_no) {
			ClassApplication.getInstance().logEvent("Evnt_Btn_AndirReservaCalendario_No",null);
			// The no button only finishes this screen; nothing is written to the calendar.
			closeActivity();
		}
	}

	private void closeActivity() {
		try {
			this.finish();
		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home/up action closes the prompt the same way the no button does.
		if (item.getItemId() == android.R.id.home) {
			this.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		try {
			// The extra is re-read on every resume. If it is absent, calendarData becomes null
			// rather than keeping an earlier value.
			calendarData = getIntent().getParcelableExtra("CALENDAR_DATA");
		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
