/*
 * Lists workout templates for one chosen objective. Each row shows that objective's photo, plus
 * the template's getObjetivo and getDescripcion text in upper case. getView reuses convertView
 * when one is given, taking its ViewHolder from the view tag; otherwise it inflates a row and
 * stores a new holder in the tag. The photo URL comes from the ObjetivesWorkout passed to the
 * constructor, so every row requests the same image.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.content.Context;
import android.util.Log;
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
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class WorkoutDetailTemplatesAdapter extends ArrayAdapter<WorkoutTemplates> {
    private Context context;
    private ArrayList<WorkoutTemplates> items = new ArrayList<WorkoutTemplates>();
    private LayoutInflater inflater;
    /**
     * Shared by all rows; getView reads only its photo URL.
     */
    private ObjetivesWorkout objetive;

    public WorkoutDetailTemplatesAdapter(Context context, ArrayList<WorkoutTemplates> items, ObjetivesWorkout objetive) {
        super(context, 0, items);
        // getView indexes this copy, while the row count comes from the list given to super.
        this.items.addAll(items);
        this.objetive=objetive;
        this.context=context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        try {
            ViewHolder holder;
            if (v != null) {
                // A recycled view carries the holder that was stored in its tag when it was
                // inflated below.
                holder = (ViewHolder) v.getTag();



            }else {
                v=inflater.inflate(R.layout.row_item_workout_detail_templates_v2,null);
                holder = new ViewHolder(v);
                v.setTag(holder);


            }

            final ViewHolder viewHolder=holder;
            if(holder.ic_objetive!=null){
                // A null bitmap shows the placeholder until a later callback brings the photo;
                // Volley may deliver one on the immediate callback before the download finishes.
                // An error changes nothing.
                ClassApplication.getInstance().getImageLoader().get(objetive.getUrlFoto(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        if (response.getBitmap() != null) {
                            viewHolder.ic_objetive.setImageBitmap(response.getBitmap());
                        }else{
                            viewHolder.ic_objetive.setImageResource(R.drawable.nofotousuario);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

            }
            if(holder.tv_title!=null){
                // Text is set only when the value is neither the literal string "null" nor empty;
                // otherwise setText is skipped and the view keeps its current text. A real null
                // here throws, and the catch below logs it.
                if(!items.get(position).getObjetivo().equals("null") && items.get(position).getObjetivo().length()>0){
                    holder.tv_title.setText(items.get(position).getObjetivo().toUpperCase());
                }
                AppUtils.applyTradeGothic(context,holder.tv_title);
            }
            if(holder.tv_subtitle!=null){
                if(!items.get(position).getDescripcion().equals("null") && items.get(position).getDescripcion().length()>0){
                    holder.tv_subtitle.setText((items.get(position).getDescripcion()).toUpperCase());
                }
                AppUtils.applyTradeGothic(context,holder.tv_subtitle);
            }
        }catch (Exception e) {
            // A failure anywhere in binding is logged, and the row is still returned as far as it
            // was filled.
            Log.e("tg-android","Generic exception",e);
        }
        return v;
    }
    // -- VIEW HOLDER -----------------------------------------------------------------------------
    static class ViewHolder {
        @BindView(R.id.ic_objetive)
        ImageView ic_objetive;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

}
