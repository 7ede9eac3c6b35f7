/*
 * One-line day navigator built from an inflated layout. The view implements DateSelectorView, so
 * the DatePresenter it creates sets the shown text and turns the arrows on and off through these
 * methods. The shown text is also the selected date: getDateFromSelector parses it back through
 * the presenter.
 */
package com.Zaltalin.TgApp.V2.Staff.common.dateselector;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.DatePresenter;
import com.Zaltalin.TgApp.DateSelectorView;
import com.Zaltalin.TgApp.FormattedDate;
import com.proyecto.mygofit.R;

import java.util.Date;

/**
 * Day selector: the shown day between a previous-day and a next-day arrow. It starts on today;
 * a DatePresenter moves the day and, with the movement limited to the current date, keeps the
 * next arrow off on today. Each move is reported to the DateChangeListener.
 */
public class DateSelector extends LinearLayout implements DateSelectorView {
    private TextView tv_date;
    private ImageView iv_previousDay;
    private ImageView iv_nextDay;
    private DatePresenter presenter;
    private DateChangeListener listener;

    public DateSelector(Context context) {
        super(context);
        init();
    }

    public DateSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.date_selector, this, true);
        tv_date = view.findViewById(R.id.tv_date_selector);
        iv_previousDay = view.findViewById(R.id.iv_date_selector_previous);
        iv_nextDay = view.findViewById(R.id.iv_date_selector_next);

        // The views are looked up first, because the presenter is given this view and showToday
        // sets the shown day right away.
        presenter = new DatePresenter(this);
        presenter.showToday();
        presenter.setMovementLimited(true);

        iv_previousDay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arrow taps do nothing until setListener has been called.
                if (listener != null) presenter.moveToPreviousDay(listener);
            }
        });
        iv_nextDay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) presenter.moveToNextDay(listener);
            }
        });
    }

    public void setListener(DateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDateInSelector(String formattedDate) {
        tv_date.setText(formattedDate);
    }

    @Override
    public void enableNextDay() {
        iv_nextDay.setEnabled(true);
        // Full alpha marks the arrow as usable again; disableNextDay dims it to 0.3.
        iv_nextDay.setAlpha(1f);
    }

    @Override
    public void disableNextDay() {
        iv_nextDay.setEnabled(false);
        iv_nextDay.setAlpha(0.3f);
    }

    @Override
    public void enableNavigation() {
        // The previous arrow is only enabled or disabled; its alpha is never changed.
        iv_previousDay.setEnabled(true);
        enableNextDay();
    }

    @Override
    public void disableNavigation() {
        iv_previousDay.setEnabled(false);
        disableNextDay();
    }

    @Override
    public FormattedDate getDateFromSelector() {
        // The date comes from the shown text, so the text must stay in the format the presenter
        // writes and parses.
        return presenter.parseDate(tv_date.getText().toString());
    }

    @Override
    public void setDate(Date date) {
        presenter.setDate(date);
    }

    @Override
    public void setMovementLimitToCurrentDate(boolean limited) {
        presenter.setMovementLimited(limited);
    }

    /**
     * Told of every day the arrows move to.
     */
    public interface DateChangeListener {
        void onDateSelected(FormattedDate date);
    }
}
