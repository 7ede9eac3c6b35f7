/*
 * Feeds a list with one row per completed session, showing its completion date, its calorie count
 * with a translated label, and up to four platform icons. getView recycles rows through a
 * ViewHolder kept in the view tag. It parses the session's platforms string as a JSON array with
 * parseIconIds and passes the array to setSessionIcons, which maps each id to a drawable through
 * findSessionIcon and the sessionIcons table. Any exception while filling a row is logged, and the
 * row is still returned.
 */
package com.Zaltalin.TgApp.V2.Calendar.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.Zaltalin.TgApp.V2.Calendar.Data.SessionIcon;
import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SessionCalendarAdapter extends BaseAdapter
{
    //Variables
    private Context context;
    private ArrayList<ListedCalendar> calendars = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Lookup table from platform id to icon drawable. Ids absent here, such as 12, fall back to an
     * empty SessionIcon in findSessionIcon.
     */
    private SessionIcon[] sessionIcons = new SessionIcon[]
    {
            new SessionIcon(11, R.drawable.ic_integration_bodytone_v2),
            new SessionIcon(13, R.drawable.ic_integration_tg_v2),
            new SessionIcon(14, R.drawable.ic_integration_lifefitness_v2),
            new SessionIcon(15, R.drawable.ic_integration_technogym_v2),
            new SessionIcon(16, R.drawable.ic_integration_matrix_v2),
            new SessionIcon(17, R.drawable.ic_integration_bh_v2),
            new SessionIcon(18, R.drawable.ic_integration_precor_v2),
    };


    /**
     * Keeps the caller's list reference, so later changes to that list show up after
     * notifyDataSetChanged. The context must be able to supply a layout inflater.
     */
    public SessionCalendarAdapter(Context context, ArrayList<ListedCalendar> calendars)
    {
        this.context = context;
        this.calendars = calendars;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return calendars.size();
    }

    @Override
    public Object getItem(int position)
    {
        return calendars.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids come from the item's hashCode, so two rows can share an id, and the id changes if
        // the item's hash does.
        return calendars.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;

        if (convertView == null)
        {
            // Inflating with a null parent drops the row layout's root layout parameters. The
            // holder is stored as the tag so that recycled rows skip the view lookups.
            convertView = inflater.inflate(R.layout.row_item_session_workout_calendar, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        try
        {
            if (viewHolder.tv_time != null)
            {
                viewHolder.tv_time.setText(AppUtils.getDatePart(calendars.get(position).getSession().getDateCompleted()));
                AppUtils.applyTradeGothic(context, viewHolder.tv_time);
            }

            if (viewHolder.tv_calories != null)
            {
                // For 250 session calories the text becomes 250, a space, and the upper-cased
                // calories label.
                viewHolder.tv_calories.setText(String.valueOf(calendars.get(position).getSession().getSessionCalories() + " " + context.getResources().getString(R.string.txt_label_calorias_subpestana2_usuario).toUpperCase()));
                AppUtils.applyTradeGothic(context, viewHolder.tv_calories);
            }

            // A null result from the parser makes setSessionIcons throw, which the outer catch
            // logs; the icons are then left cleared.
            JSONArray jsonArray = parseIconIds(calendars.get(position).getSession().getPlatforms());
            setSessionIcons(jsonArray, viewHolder.iv_icon1, viewHolder.iv_icon2, viewHolder.iv_icon3, viewHolder.iv_icon4);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }

        return convertView;
    }

    /**
     * Returns the array parsed from the platforms string. After logging any parse exception it
     * returns null instead.
     */
    private JSONArray parseIconIds(String platforms)
    {
        try
        {
            return new JSONArray(platforms);
        }
        catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }

        return null;
    }

    /**
     * Elements must be JSON integers. A value such as 11.5 fails the Integer cast, and that
     * exception is not a JSONException, so it escapes to getView's catch and leaves the later
     * slots empty. For [11, 15], icon1 gets the drawable paired with 11 and icon2 the one paired
     * with 15.
     */
    private void setSessionIcons(JSONArray idsPlatforms, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4)
    {
        try
        {
            // Every slot is cleared first; only lengths 1 to 4 then set icons, one per slot in order,
            // and other lengths leave every icon empty.
            icon1.setImageDrawable(null);
            icon2.setImageDrawable(null);
            icon3.setImageDrawable(null);
            icon4.setImageDrawable(null);
            if (idsPlatforms.length() == 1)
                icon1.setImageResource((findSessionIcon(((Integer) idsPlatforms.get(0)).intValue(), sessionIcons)).getIcon());
            else if (idsPlatforms.length() == 2)
            {
                icon1.setImageResource((findSessionIcon(((Integer) idsPlatforms.get(0)).intValue(), sessionIcons)).getIcon());
                icon2.setImageResource((findSessionIcon(((Integer) idsPlatforms.get(1)).intValue(), sessionIcons)).getIcon());
            }
            else if (idsPlatforms.length() == 3)
            {
                icon1.setImageResource((findSessionIcon(((Integer) idsPlatforms.get(0)).intValue(), sessionIcons)).getIcon());
                icon2.setImageResource((findSessionIcon(((Integer) idsPlatforms.get(1)).intValue(), sessionIcons)).getIcon());
                icon3.setImageResource((findSessionIcon(((Integer) idsPlatforms.get(2)).intValue(), sessionIcons)).getIcon());
            }
            else if (idsPlatforms.length() == 4)
            {
                icon1.setImageResource((findSessionIcon(((Integer) idsPlatforms.get(0)).intValue(), sessionIcons)).getIcon());
                icon2.setImageResource((findSessionIcon(((Integer) idsPlatforms.get(1)).intValue(), sessionIcons)).getIcon());
                icon3.setImageResource((findSessionIcon(((Integer) idsPlatforms.get(2)).intValue(), sessionIcons)).getIcon());
                icon4.setImageResource((findSessionIcon(((Integer) idsPlatforms.get(3)).intValue(), sessionIcons)).getIcon());
            }
        }
        catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
        }


    }

    /**
     * Linear scan that returns the first table entry whose platform id matches, so with duplicate
     * ids the earlier entry wins. With no match it returns the SessionIcon made by the no-argument
     * constructor.
     */
    private SessionIcon findSessionIcon(int idPlatform, SessionIcon[] sessionIcons)
    {
        SessionIcon sessionIcon = new SessionIcon();
        for (int i = 0; i < sessionIcons.length; i++)
        {
            SessionIcon candidate = sessionIcons[i];
            if (candidate.getIdPlaform() == idPlatform)
                return candidate;
        }

        return sessionIcon;
    }

    /**
     * Holds the row's views, which ButterKnife.bind fills through the matching _ViewBinding class.
     */
    static class ViewHolder
    {
        @BindView(R.id.tv_time) TextView tv_time;
        @BindView(R.id.tv_calories) TextView tv_calories;
        @BindView(R.id.iv_icon1) ImageView iv_icon1;
        @BindView(R.id.iv_icon2) ImageView iv_icon2;
        @BindView(R.id.iv_icon3) ImageView iv_icon3;
        @BindView(R.id.iv_icon4) ImageView iv_icon4;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
