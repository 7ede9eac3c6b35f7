/*
 * Shows a legend list with two kinds of row: selectable items as section rows with three title
 * fields, and other items as block rows with three value fields. getItemViewType tells the list
 * which kind each position needs, so recycled rows keep their layout. getView inflates or reuses a
 * row and fills it from the item at that position. Failures while inflating or binding are logged,
 * and the row is still returned.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class LegendAdapter extends ArrayAdapter<Selectable2>
{
	private Context context;
	private LayoutInflater inflater;

	private ArrayList<Selectable2> items;
	/**
	 * Hold the last bound item of each kind; both are read on every bind, so the one for the other
	 * kind may be left over from an earlier row.
	 */
	private SelectableItem sectionItem;
	private UnselectableItem blockItem;


	public LegendAdapter(Context context, ArrayList<Selectable2> items)
	{
		super(context, 0, items);
		this.context = context;
		// getView and getItemViewType read this copy, while the ArrayAdapter base keeps the list
		// passed in; the two stay in step only while that list is unchanged.
		this.items = new ArrayList<>();
		this.items.addAll(items);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	@Override
	public int getViewTypeCount()
	{
		return 2;
	}


	@Override
	public int getItemViewType(int position)
	{
		// Returns 0 for selectable items and 1 otherwise, both below the count of 2 that
		// getViewTypeCount returns.
		return items.get(position).isSelectable() ? 0 : 1;
	}


	/**
	 * The two layouts are separate view types, so a recycled row is only reused for an item of
	 * the kind it was inflated for.
	 */
	@NonNull
	@Override
	public View getView(int position, View fila, ViewGroup padre)
	{
		LegendViewHolder fromView = null;

		try
		{
			Selectable2 item = items.get(position);
			if (fila == null)
			{
				fromView = new LegendViewHolder();
				if (item.isSelectable())
				{
					sectionItem = (SelectableItem) item;
					fila = inflater.inflate(R.layout.row_item_seccion_listado_leyenda_tension, null);

					try
					{
						fromView.title1 = (TextView) fila.findViewById(R.id.txt_titulo_1);
						AppUtils.applyTradeGothic(context, fromView.title1);
						fromView.title2 = (TextView) fila.findViewById(R.id.txt_titulo_2);
						AppUtils.applyTradeGothic(context, fromView.title2);
						fromView.title3 = (TextView) fila.findViewById(R.id.txt_titulo_3);
						AppUtils.applyTradeGothic(context, fromView.title3);
						fila.setTag(fromView);
					}
					catch (Exception e)
					{
						Log.e("tg-android", "Generic exception", e);
						// Returns the freshly inflated row without a holder attached as its tag.
						return fila;
					}
				}
				else
				{
					blockItem = (UnselectableItem) item;
					fila = inflater.inflate(R.layout.row_item_bloque_listado_leyenda_tension, null);

					try
					{
						fromView.value1 = (TextView) fila.findViewById(R.id.txt_valor_1);
						AppUtils.applyTradeGothic(context, fromView.value1);
						fromView.value2 = (TextView) fila.findViewById(R.id.txt_valor_2);
						AppUtils.applyTradeGothic(context, fromView.value2);
						fromView.value3 = (TextView) fila.findViewById(R.id.txt_valor_3);
						AppUtils.applyTradeGothic(context, fromView.value3);
						fila.setTag(fromView);
					}
					catch (Exception e)
					{
						Log.e("tg-android", "Generic exception", e);
						return fila;
					}
				}
			}
			else
			{
				// The holder was attached when this row was inflated for the same view type.
				fromView = (LegendViewHolder) fila.getTag();
			}
			if (item.isSelectable()) sectionItem = (SelectableItem) item; else blockItem = (UnselectableItem) item;
			// Binds from the item at position; the missing holder fields for the other layout
			// throw and are only logged.
			try
			{
				fromView.title1.setText(sectionItem.getLabel());
				fromView.title2.setText(sectionItem.getDescription());
				fromView.title3.setText(sectionItem.getExtra());
			}
			catch (Exception e) { Log.e("tg-android", "Generic exception", e); }

			try
			{
				fromView.value1.setText(blockItem.getLabel());
				fromView.value2.setText(blockItem.getDescription());
				fromView.value3.setText(blockItem.getExtra());

			}
			catch (Exception e) { Log.e("tg-android", "Generic exception", e); }
		}
		catch (Exception e) { Log.e("tg-android", "Generic exception", e); }
		return fila;
	}


	/**
	 * Holds the row's text views; only the three that match its layout are set, and the others
	 * stay null.
	 */
	static class LegendViewHolder
	{
		TextView title1;
		TextView title2;
		TextView title3;
		TextView value1;
		TextView value2;
		TextView value3;
	}
}
