/*
 * Feeds a list that mixes three row kinds from one list of RequestStatus items: section headers,
 * day sections and training groups. getView picks the kind per item. A pending request is read as
 * a GeneralSectionListView header with an upper-cased title. Any other item is a
 * SectionListViewWeeklyTraining that becomes either a day row or a group row with a state icon.
 * Each row is freshly inflated and bound through its own ViewHolder class.
 */
package com.Zaltalin.TgApp.V2.Calendar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Calendar.Data.SectionListViewWeeklyTraining;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.RequestStatus;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class WeeklyTrainingAdapter extends BaseAdapter
{
    private Context context;
    private ArrayList<RequestStatus> items = new ArrayList<>();
    private LayoutInflater inflater;

    public WeeklyTrainingAdapter(Context context, ArrayList<RequestStatus> items)
    {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids come from hashCode, so they need not be unique across rows.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        RequestStatus item = items.get(position);

        // For a null item nothing is inflated, and convertView is returned as given.
        if (item != null)
        {
            if (item.isRequestPending())
            {
                // The cast relies on every pending item being a GeneralSectionListView. Any other
                // type throws ClassCastException, which is not caught here.
                GeneralSectionListView section = (GeneralSectionListView) item;

                //holder para section
                convertView = inflater.inflate(R.layout.row_item_section_exercise_routine_v2, null);
                ViewHolderSection holder = new ViewHolderSection(convertView);

                // setOnClickListener and setOnLongClickListener mark the view clickable and
                // long-clickable even with a null listener, so the header consumes taps instead of
                // firing the list's item click. setLongClickable(false) must come after them to
                // turn long presses back off.
                convertView.setOnClickListener(null);
                convertView.setOnLongClickListener(null);
                convertView.setLongClickable(false);


                if (holder.tv_title != null)
                {
                    holder.tv_title.setText(section.getTitle().toUpperCase());
                    AppUtils.applyTradeGothic(context, holder.tv_title);
                }
            }
            else
            {
                // Non-pending items must be SectionListViewWeeklyTraining. isDaySection picks the
                // day layout; otherwise the group layout is used.
                SectionListViewWeeklyTraining training = (SectionListViewWeeklyTraining) item;

                if (training.isDaySection())
                {
                    //holder para day section
                    convertView = inflater.inflate(R.layout.row_item_day_section_weekly_training, null);
                    ViewHolderDaySection holder = new ViewHolderDaySection(convertView);

                    if (holder.tv_title != null)
                    {
                        holder.tv_title.setText(training.getTitle());
                        AppUtils.applyTradeGothic(context, holder.tv_title);
                    }
                }
                else
                {
                    //holder para group
                    convertView = inflater.inflate(R.layout.row_item_group_weekly_training, null);
                    ViewHolderGroup holder = new ViewHolderGroup(convertView);

                    if (holder.iv_sessionState != null)
                    {
                        // The state image takes the drawable supplied by getIconSelect.
                        holder.iv_sessionState.setImageDrawable(training.getIconSelect());
                    }

                    if (holder.tv_title != null)
                    {
                        holder.tv_title.setText(training.getTitle());
                        AppUtils.applyTradeGothic(context, holder.tv_title);
                    }
                }
            }
        }

        return convertView;
    }

    public static class ViewHolderSection
    {
        @BindView(R.id.tv_title) TextView tv_title;

        public ViewHolderSection(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderDaySection
    {
        @BindView(R.id.tv_title) TextView tv_title;

        public ViewHolderDaySection(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderGroup
    {
        @BindView(R.id.iv_sessionState) ImageView iv_sessionState;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_subtitle) TextView tv_subtitle;

        public ViewHolderGroup(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
