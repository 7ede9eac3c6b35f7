/*
 * Shows one row per workout objective, with its photo and its getObjetivo text in upper case.
 * getView recycles convertView by reading its ViewHolder from the view tag, and inflates and tags
 * a new row only when none is passed. Each photo loads through the app's Volley ImageLoader from
 * that item's own URL.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class WorkoutTemplatesAdapter extends ArrayAdapter<ObjetivesWorkout> {
    private Context context;
    /**
     * getView indexes this copy of the constructor list, while the row count comes from the list
     * given to super.
     */
    private ArrayList<ObjetivesWorkout> items = new ArrayList<ObjetivesWorkout>();
    private LayoutInflater inflater;

    public WorkoutTemplatesAdapter(Context context, List<ObjetivesWorkout> items) {
        super(context, 0, items);
        this.context = context;
        this.items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        if (v == null) {
            v=inflater.inflate(R.layout.row_item_workout_templates_v2,null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        }else {
            holder = (ViewHolder) v.getTag();
        }

        final ViewHolder viewHolder=holder;
        if(holder.ic_objetive!=null){
            // A null bitmap shows the placeholder; Volley may send one on its immediate callback
            // before the image is cached. A later callback with the bitmap replaces the
            // placeholder, and errors are ignored.
            ClassApplication.getInstance().getImageLoader().get(items.get(position).getUrlFoto(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    if (response.getBitmap() != null) {
                        viewHolder.ic_objetive.setImageBitmap(response.getBitmap());
                    }else {
                        viewHolder.ic_objetive.setImageResource(R.drawable.nofotousuario);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

        }
        if(holder.tv_title!=null){
            // getObjetivo must be non-null, since nothing in this method catches an exception
            // thrown here.
            holder.tv_title.setText(items.get(position).getObjetivo().toUpperCase());
            AppUtils.applyTradeGothic(context,holder.tv_title);
        }


        return v;
    }


    // -- VIEW HOLDER -----------------------------------------------------------------------------
    static class ViewHolder {
        @BindView(R.id.ic_objetive)
        ImageView ic_objetive;
        @BindView(R.id.tv_title)
        TextView tv_title;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

}
