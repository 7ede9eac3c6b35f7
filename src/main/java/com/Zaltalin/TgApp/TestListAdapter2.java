/*
 * List adapter that shows NamedValue items as rows holding an upper-cased name and an upper-cased
 * unit, both styled through AppUtils.applyTradeGothic.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class TestListAdapter2 extends ArrayAdapter<NamedValue> {

  private Context context;
  private ArrayList<NamedValue> items;
  private LayoutInflater inflater;
  private int position;

  /**
   * The superclass receives the passed list, and getItem reads from it; the items field holds a
   * separate copy.
   */
  public TestListAdapter2(Context context, ArrayList<NamedValue> items) {
    super(context, 0, items);
    this.context = context;
    this.items = new ArrayList<>();
    this.items.addAll(items);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Holds the views of a row
   */
  static class ViewHolder {
    TextView titleView;
    RelativeLayout containerView;
    TextView categoryView;
  }

  /**
   * A new row is inflated on every call, replacing rowView instead of reusing it. The ViewHolder
   * is filled but never attached to the row.
   */
  @Override
  public View getView(int position, View rowView, ViewGroup parent) {
    rowView = inflater.inflate(R.layout.row_list_menu_test, null);

    try {
      NamedValue item = getItem(position);

      ViewHolder viewHolder = new ViewHolder();
      viewHolder.titleView = rowView.findViewById(R.id.txt_titulo_test);
      AppUtils.applyTradeGothic(context, viewHolder.titleView);
      viewHolder.titleView.setText(item.getName().toUpperCase());

      viewHolder.categoryView = rowView.findViewById(R.id.txt_val_categoria);
      AppUtils.applyTradeGothic(context, viewHolder.categoryView);
      viewHolder.categoryView.setText(item.getUnit().toUpperCase());
      viewHolder.containerView = rowView.findViewById(R.id.contenedor_test);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }

    return rowView;
  }
}
