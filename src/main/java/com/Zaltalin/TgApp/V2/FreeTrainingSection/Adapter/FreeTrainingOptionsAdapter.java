/*
 * ArrayAdapter that renders free-training options as rows, each with a tinted icon, an upper-cased
 * title and subtitle. Rows are inflated once, and then reused through a ViewHolder kept in the
 * view's tag. Each getView reapplies the image, tint, text and font.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class FreeTrainingOptionsAdapter extends ArrayAdapter<TrainingFree> {
  private Context context;
  private LayoutInflater inflater;
  private ArrayList<TrainingFree> items;
  public FreeTrainingOptionsAdapter(Context context, ArrayList<TrainingFree> items) {
    super(context, 0, items);
    this.context = context;

    // getView reads from this copy, while getCount comes from the list passed to super. Items
    // added to or removed from the adapter afterwards are therefore not seen here, and the two
    // lists must stay the same size.
    this.items = new ArrayList<>();
    this.items.addAll(items);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      // Inflating with a null parent means the row's root layout parameters from XML are not
      // applied against the list.
      convertView = inflater.inflate(R.layout.row_item_training_free_v2, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      // A recycled row already carries its holder in the tag set when it was first inflated.
      holder = (ViewHolder) convertView.getTag();
    }

    holder.ic_activity.setImageResource(items.get(position).getIdDrawable());
    // The same colour filter is applied to every icon, whatever the drawable.
    holder.ic_activity.setColorFilter(ContextCompat.getColor(context, R.color.f_Cabecera_tg));

    holder.tv_title.setText(items.get(position).getTitle().toUpperCase());
    applyFont(context, holder.tv_title);
    holder.tv_subtitle.setText(items.get(position).getSubtitle().toUpperCase());
    applyFont(context, holder.tv_subtitle);

    return convertView;
  }

  /**
   * Fuente para TextView pasando el TextView como parámetro.
   */
  private void applyFont(Context context, TextView textView) {
    AppUtils.applyTradeGothic(context, textView);
  }

  /**
   * Static, as it needs no adapter state, only the views bound from the row passed in.
   */
  static class ViewHolder {
    @BindView(R.id.ic_activity)
    ImageView ic_activity;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
