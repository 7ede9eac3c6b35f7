/*
 * Renders a list of RequestStatus entries as rows of exercise-series values, with each item
 * becoming either a header row of icons or a data row of four text columns. getView decides by
 * isRequestPending: pending items are cast to GeneralSection2ListView and supply four icon
 * resources, and other items are cast to EditSeries and supply the values. socioMode, fixed at
 * construction, picks the column set for both row kinds: repetitions, load, rest and duration, or
 * else duration, pulse, rest and distance. Rest and duration go through
 * AppUtils.formatSecondsAsHms and then through a parse-and-format step whose formatters and
 * parsedDate field are shared by every row.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.RequestStatus;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSection2ListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.proyecto.mygofit.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EditSeriesDetailCalendarAdapter extends ArrayAdapter<RequestStatus>
{
    private Context context;
    private LayoutInflater inflater;
    private List<RequestStatus> items;

    /**
     * Set once in the constructor; it picks both the header icons and the data columns, so header
     * and data rows always use the same column order.
     */
    private boolean socioMode;
    private EditSeries editSeries;

    /**
     * Both formatters use the same pattern and the default time zone, so a string that matches
     * HH:mm:ss comes back out in the same form. SimpleDateFormat keeps internal state, so these
     * instances are only suited to a single thread, such as the UI thread that calls getView.
     */
    private DateFormat displayFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Scratch value reused by every formatted cell; it is overwritten on each parse and holds
     * nothing between rows.
     */
    private Date parsedDate;

    /**
     * The list is handed to ArrayAdapter and also kept in items, so getView reads from the same
     * list object that the base adapter counts.
     */
    public EditSeriesDetailCalendarAdapter(Context context, List<RequestStatus> items, boolean socioMode)
    {
        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.socioMode = socioMode;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Each call inflates a new row from scratch and ignores the recycled convertView, so no
     * earlier state has to be reset. The row kind comes from the item itself, not from the
     * position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        RequestStatus itemG1 = items.get(position);
        GeneralSection2ListView headerGroup1;

        // A null item skips all work, and the view passed in is returned unchanged, which may be
        // null.
        if (itemG1 != null)
        {
            try
            {
                // A pending item is assumed to be a GeneralSection2ListView and any other item an
                // EditSeries. An item of another class makes the cast throw ClassCastException,
                // which the outer catch logs.
                if (itemG1.isRequestPending())
                {
                    // HEADER
                    headerGroup1 = (GeneralSection2ListView) itemG1;
                    convertView = inflater.inflate(R.layout.row_item_detail_exercise_header_v2, null);
                    ViewHolderHeader viewHolderHeader = new ViewHolderHeader(convertView);

                    // Header rows are made inert: no click or long-click handling, and long clicks
                    // are turned off.
                    convertView.setOnClickListener(null);
                    convertView.setOnLongClickListener(null);
                    convertView.setLongClickable(false);

                    // Icons are listed in column order. Socio mode shows repetitions, dumbbell,
                    // rest and chronometer; the other mode shows chronometer, heart, rest and
                    // distance, matching the data columns filled below.
                    if (socioMode)
                    {
                        if (viewHolderHeader.iv_value1 != null)
                            viewHolderHeader.iv_value1.setImageResource(headerGroup1.getIc_Repetitions());

                        if (viewHolderHeader.iv_value2 != null)
                            viewHolderHeader.iv_value2.setImageResource(headerGroup1.getIc_Dumbbell());

                        if (viewHolderHeader.iv_value3 != null)
                            viewHolderHeader.iv_value3.setImageResource(headerGroup1.getIc_Rest());

                        if (viewHolderHeader.iv_value4 != null)
                            viewHolderHeader.iv_value4.setImageResource(headerGroup1.getIc_Chronometer());
                    }
                    else
                    {
                        if (viewHolderHeader.iv_value1 != null)
                            viewHolderHeader.iv_value1.setImageResource(headerGroup1.getIc_Chronometer());

                        if (viewHolderHeader.iv_value2 != null)
                            viewHolderHeader.iv_value2.setImageResource(headerGroup1.getIc_Heart());

                        if (viewHolderHeader.iv_value3 != null)
                            viewHolderHeader.iv_value3.setImageResource(headerGroup1.getIc_Rest());

                        if (viewHolderHeader.iv_value4 != null)
                            viewHolderHeader.iv_value4.setImageResource(headerGroup1.getIc_Distance());
                    }
                }
                else
                {
                    EditSeries editSeries = (EditSeries) itemG1;
                    convertView = inflater.inflate(R.layout.row_item_detail_exercise_v2, null);
                    ViewHolderGroup viewHolderGroup = new ViewHolderGroup(convertView);

                    // Socio columns are repetitions, load, rest and duration. In each column the
                    // font is applied whether or not the value step then succeeds.
                    if (socioMode)
                    {
                        if (viewHolderGroup.tv_value1 != null)
                        {
                            viewHolderGroup.tv_value1.setText(editSeries.getNumberRepetition());
                            AppUtils.applyTradeGothic(context, viewHolderGroup.tv_value1);
                        }

                        if (viewHolderGroup.tv_value2 != null)
                        {
                            viewHolderGroup.tv_value2.setText(String.valueOf(editSeries.getLoad()));
                            AppUtils.applyTradeGothic(context, viewHolderGroup.tv_value2);
                        }

                        if (viewHolderGroup.tv_value3 != null)
                        {
                            AppUtils.applyTradeGothic(context, viewHolderGroup.tv_value3);

                            try
                            {
                                // The rest value in seconds is first turned into text by AppUtils,
                                // then parsed and reformatted with HH:mm:ss. For a string such as
                                // 00:01:30, parse gives a time on the epoch day and format gives
                                // 00:01:30 back. A string that does not match makes parse throw
                                // ParseException: the cell keeps its inflated text, the error is
                                // logged, and the remaining columns are still filled.
                                parsedDate = parseFormat.parse(AppUtils.formatSecondsAsHms(editSeries.getRest()));
                                viewHolderGroup.tv_value3.setText(displayFormat.format(parsedDate));
                            }
                            catch (Exception ex)
                            {
                                Log.e("tg-android", "Generic exception", ex);
                            }
                        }

                        if (viewHolderGroup.tv_value4 != null)
                        {
                            AppUtils.applyTradeGothic(context, viewHolderGroup.tv_value4);

                            try
                            {
                                parsedDate = parseFormat.parse(AppUtils.formatSecondsAsHms(editSeries.getDuration()));
                                viewHolderGroup.tv_value4.setText(displayFormat.format(parsedDate));
                            }
                            catch (Exception ex)
                            {
                                Log.e("tg-android", "Generic exception", ex);
                            }
                        }
                    }
                    else
                    {
                        // In the other mode the columns are duration, pulse, rest and distance.
                        // Duration and rest use the same parse-and-format step as in socio mode,
                        // and pulse and distance are shown through String.valueOf.
                        if (viewHolderGroup.tv_value1 != null)
                        {
                            AppUtils.applyTradeGothic(context, viewHolderGroup.tv_value1);

                            try
                            {
                                parsedDate = parseFormat.parse(AppUtils.formatSecondsAsHms(editSeries.getDuration()));
                                viewHolderGroup.tv_value1.setText(displayFormat.format(parsedDate));
                            }
                            catch (Exception ex)
                            {
                                Log.e("tg-android", "Generic exception", ex);
                            }
                        }

                        if (viewHolderGroup.tv_value2 != null)
                        {
                            viewHolderGroup.tv_value2.setText(String.valueOf(editSeries.getPulse()));
                            AppUtils.applyTradeGothic(context, viewHolderGroup.tv_value2);
                        }

                        if (viewHolderGroup.tv_value3 != null)
                        {
                            AppUtils.applyTradeGothic(context, viewHolderGroup.tv_value3);

                            try
                            {
                                parsedDate = parseFormat.parse(AppUtils.formatSecondsAsHms(editSeries.getRest()));
                                viewHolderGroup.tv_value3.setText(displayFormat.format(parsedDate));
                            }
                            catch (Exception ex)
                            {
                                Log.e("tg-android", "Generic exception", ex);
                            }
                        }

                        if (viewHolderGroup.tv_value4 != null)
                        {
                            viewHolderGroup.tv_value4.setText(String.valueOf(editSeries.getDistance()));
                            AppUtils.applyTradeGothic(context, viewHolderGroup.tv_value4);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Any failure not caught per column ends the row here. The row is returned as far
                // as it was filled; if the failure came before inflation, the view passed in is
                // returned instead.
                Log.e("tg-android", "Generic exception", e);
            }
        }

        return convertView;
    }

    /**
     * VISIBLE when selected, otherwise GONE, so a hidden image also gives up its layout space.
     */
    private void setImageVisible(ImageView iv, boolean isSelected)
    {
        if (isSelected)
            iv.setVisibility(View.VISIBLE);
        else
            iv.setVisibility(View.GONE);
    }

    private void toggleImageVisibility(ImageView iv, boolean isSelected)
    {
        if (isSelected)
            iv.setVisibility(View.VISIBLE);
        else
            iv.setVisibility(View.GONE);
    }

    /**
     * setBackground exists only from API 16, so older devices use the deprecated
     * setBackgroundDrawable with the same drawable.
     */
    @SuppressWarnings("deprecation")
    private void setContainerBackground(RelativeLayout container)
    {
        // API >= 16
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.style_custom_gray_radio_container_v2));
            // API < 16
        else
            container.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.style_custom_gray_radio_container_v2));
    }

    /**
     * Reads the flag from the app-wide private preferences file "TactilEntrenoSocio"; it is false
     * when the key has never been written.
     */
    private boolean isTactilEntrenoSocio()
    {
        SharedPreferences tactilEntrenoSocio = ClassApplication.getAppContext().getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE);
        return tactilEntrenoSocio.getBoolean("tactilEntrenoSocio", false);
    }

    /**
     * Holds the four icon views of a header row; ButterKnife fills them through the matching
     * binding class.
     */
    static class ViewHolderHeader
    {
        @BindView(R.id.iv_value1)
        ImageView iv_value1;
        @BindView(R.id.iv_value2)
        ImageView iv_value2;
        @BindView(R.id.iv_value3)
        ImageView iv_value3;
        @BindView(R.id.iv_value4)
        ImageView iv_value4;

        public ViewHolderHeader(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the four value texts and their containers for a data row, in the same column order as
     * the header icons.
     */
    static class ViewHolderGroup
    {
        @BindView(R.id.tv_value1)
        TextView tv_value1;
        @BindView(R.id.tv_value2)
        TextView tv_value2;
        @BindView(R.id.tv_value3)
        TextView tv_value3;
        @BindView(R.id.tv_value4)
        TextView tv_value4;
        @BindView(R.id.container_value1)
        RelativeLayout container_value1;
        @BindView(R.id.container_value2)
        RelativeLayout container_value2;
        @BindView(R.id.container_value3)
        RelativeLayout container_value3;
        @BindView(R.id.container_value4)
        RelativeLayout container_value4;

        public ViewHolderGroup(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
