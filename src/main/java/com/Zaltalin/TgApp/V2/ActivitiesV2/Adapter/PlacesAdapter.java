/*
 * Supplies grid cells for a list of SeatInfo entries, one cell per entry, each showing its tag on
 * a background chosen from its state and from whether it sits at the selected position. getView
 * reuses or inflates the cell, binds its views and sets a state background, then applyCellStyle
 * sets the final text colour and background. The selection lives only in selectedPosition and is
 * read during getView.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.SeatInfo;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class PlacesAdapter extends ArrayAdapter<SeatInfo> {

    private Context context;
    /**
     * -1 means no cell is selected, since list positions start at 0.
     */
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    private ArrayList<SeatInfo> places;

    public PlacesAdapter(Context context, ArrayList<SeatInfo> places) {
        super(context, 0, places);
        this.context = context;
        this.places = places;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        try {

            // A non-null convertView is reused as it is; a new cell is inflated only when
            // convertView is null.
            if (v == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.calendar_day_gridcell, null);
            }

            // A new holder is built on every call, so views are looked up and the font applied
            // each time, for new and reused cells alike.
            PlacesAdapter.ViewHolder holder = new PlacesAdapter.ViewHolder(v, context);

            if (holder.calendar_day_gridcell != null) {
                holder.calendar_day_gridcell.setText(places.get(position).getTag());
            }

            if (places.size() != 0) {
                // State 1 gets the light grey shape, state 2 the red one and any other state the
                // grey one; applyCellStyle below sets the background again.
                if (places.get(position).getState() == 1)
                    holder.contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris_claro);
                else{
                    holder.contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris);
                }
                if(places.get(position).getState() == 2){
                    holder.contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
                }
            }
            applyCellStyle(position, holder.contenedor, places.get(position), holder.calendar_day_gridcell);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return v;
    }

    /**
     * State 1 always gets light grey with white text and state 2 red with white text; selection
     * changes only the other states. Example: a state 0 cell at selectedPosition turns red with
     * white text, while the same cell unselected is grey with bg_gray_type_11 text.
     */
    private void applyCellStyle(int position, View contenedor, SeatInfo spot, TextView calendar_day_gridcell)
    {
        if (position == this.selectedPosition)
        {
            if (spot.getState() == 1) {
                calendar_day_gridcell.setTextColor(ContextCompat.getColor(context, R.color.bg_white));
                contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris_claro);
            }else if (spot.getState() == 2) {
                calendar_day_gridcell.setTextColor(ContextCompat.getColor(context, R.color.bg_white));
                contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
            } else {
                calendar_day_gridcell.setTextColor(ContextCompat.getColor(context, R.color.bg_white));
                contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
            }
        } else if (spot.getState() == 1) {
            calendar_day_gridcell.setTextColor(ContextCompat.getColor(context, R.color.bg_white));
            contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris_claro);
        }else if(spot.getState() == 2){
            calendar_day_gridcell.setTextColor(ContextCompat.getColor(context, R.color.bg_white));
            contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_rojo);
        } else {
            calendar_day_gridcell.setTextColor(ContextCompat.getColor(context, R.color.bg_gray_type_11));
            contenedor.setBackgroundResource(R.drawable.selector_esquinas_redondas_gris);
        }

    }

    /**
     * Only stores the position; a cell shows the change when getView runs for it again.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    static class ViewHolder {
        @BindView(R.id.calendar_day_gridcell) TextView calendar_day_gridcell;
        @BindView(R.id.contenedor) RelativeLayout contenedor;
        private final ViewStyler fontStyler;

        public ViewHolder(View view, Context context) {
            butterknife.ButterKnife.bind(this, view);
            fontStyler = ActivityUtils.getViewStyler(context);
            fontStyler.applyFont(calendar_day_gridcell);
        }
    }
}
