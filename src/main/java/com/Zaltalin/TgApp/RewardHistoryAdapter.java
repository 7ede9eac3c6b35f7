/*
 * Renders a reward history list in which each entry is either a section header or a history
 * record, and picks the row layout per item. For each row, getView inflates a fresh layout and
 * builds a ViewHolder for it. It stores that holder in the shared holder field, and the matching
 * bind method then fills it from that field. A failure at any step is logged, and the row is
 * returned as far as it was built. The adapter reads from its own copy of the list, made at
 * construction.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Premios.Model_ArrayHistorialCicloVida_WS;
import com.Zaltalin.TgApp.V2.Common.Data.Item;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class RewardHistoryAdapter extends ArrayAdapter<Item> {

	// ===========================================================
	// Fields
	// ===========================================================

	private Context context;
	/**
	 * Copy of the constructor list. getCount and getView read only this copy, so ArrayAdapter add,
	 * remove or clear calls change the superclass list but not the rows shown.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	/**
	 * Section rows fill the three title fields and record rows fill the other three; the three
	 * unused fields stay null.
	 */
	static class ViewHolder {
		TextView titleDate, titleCategory, titlePosition;
		TextView date, category, position;

		private ViewHolder() {
		}
	}

	/**
	 * Holder of the row being built. getView sets it just before the bind call that reads it, so
	 * create and bind must stay in that order.
	 */
	ViewHolder holder = null;

	// ===========================================================
	// Constructors
	// ===========================================================

	public RewardHistoryAdapter(Context context, ArrayList<Item> objects) {
		super(context, 0, objects);
		this.context = context;
		this.items = new ArrayList();
		this.items.addAll(objects);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// ===========================================================
	// Methods - Override
	// ===========================================================

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids do not stay with an item when the list contents
		// shift.
		return position;
	}

	/**
	 * A freshly inflated row replaces convertView on every call, so recycled views are not reused.
	 * Inflating with a null parent drops the layout_ attributes of the XML root.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			Item i = (Item) items.get(position);
			// Items that report selectable are drawn as section headers and cast to TripleItem;
			// all others are cast to the history record type, and a type mismatch throws and is
			// caught below.
			if (i.isSelectable()) {
				TripleItem si = (TripleItem) i;
				convertView = inflater.inflate(R.layout.row_item_seccion_historico_recompensa_premios, null);
				convertView.setOnClickListener(null);
				convertView.setOnLongClickListener(null);
				convertView.setLongClickable(false);
				holder = createSectionHolder(convertView);
				convertView.setTag(holder);
				bindSectionItem(si);
			} else {
				Model_ArrayHistorialCicloVida_WS val = (Model_ArrayHistorialCicloVida_WS) i;
				convertView = inflater.inflate(R.layout.row_item_bloque_historico_recompensa_premios, null);
				holder = createBlockHolder(convertView);
				convertView.setTag(holder);
				bindBlockItem(val);
			}
		} catch (Exception e) {
			// If the failure comes before inflation, the convertView passed in is returned
			// unchanged, and it may be null.
			Log.e("tg-android", "Generic exception", e);
		}
		return convertView;
	}

	private void bindSectionItem(TripleItem si) {

		try {

			holder.titleDate.setText(si.getTitle());
			holder.titleCategory.setText(si.getSubtitle());
			holder.titlePosition.setText(si.getBody());

		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}

	private void bindBlockItem(Model_ArrayHistorialCicloVida_WS val) {
		try {
			// Day, month and year are joined with slashes in that order, exactly as the getters
			// return them, with no padding added here.
			holder.date.setText(val.getFechaDay() + "/" + val.getFechaMonth() + "/" + val.getFechaYear());

			// Codes "0", "1" and "2" select txt_titulo_bronce, txt_titulo_plata and
			// txt_titulo_oro. Any other code leaves the layout's default text. A null code throws,
			// which also skips the position line.
			if (val.getCategoria().equals("0")) {
				holder.category.setText(context.getResources().getString(R.string.txt_titulo_bronce));
			} else if (val.getCategoria().equals("1")) {
				holder.category.setText(context.getResources().getString(R.string.txt_titulo_plata));
			} else if (val.getCategoria().equals("2")) {
				holder.category.setText(context.getResources().getString(R.string.txt_titulo_oro));
			}

			holder.position.setText(val.getCuenta());
		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
	}

	// ===========================================================
	// Methods - Own
	// ===========================================================

	private ViewHolder createSectionHolder(View convertView) {
		// getView assigns the returned holder to the field. A failed lookup leaves fields null,
		// and the later setText on such a field throws and is only logged.
		ViewHolder holder = new ViewHolder();
		try {

			holder.titleDate = (TextView) convertView.findViewById(R.id.txt_tituloFecha);
			AppUtils.applyTradeGothic(context, holder.titleDate);
			holder.titleCategory = (TextView) convertView.findViewById(R.id.txt_tituloCategoria);
			AppUtils.applyTradeGothic(context, holder.titleCategory);
			holder.titlePosition = (TextView) convertView.findViewById(R.id.txt_tituloPuesto);
			AppUtils.applyTradeGothic(context, holder.titlePosition);

		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
		return holder;
	}

	private ViewHolder createBlockHolder(View convertView) {
		ViewHolder holder = new ViewHolder();
		try {

			holder.date = (TextView) convertView.findViewById(R.id.txt_Fecha);
			AppUtils.applyTradeGothic(context, holder.date);
			holder.category = (TextView) convertView.findViewById(R.id.txt_Categoria);
			AppUtils.applyTradeGothic(context, holder.category);
			holder.position = (TextView) convertView.findViewById(R.id.txt_Puesto);
			// The position value gets a different typeface from the date and category.
			AppUtils.applyHelvetica(context, holder.position);
		} catch (Exception e) {
			Log.e("tg-android", "Generic exception", e);
		}
		return holder;
	}
}
