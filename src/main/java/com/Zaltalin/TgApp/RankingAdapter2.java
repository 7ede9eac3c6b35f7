/*
 * Fills ranking rows for a list from RankingEntry items. Each getView call inflates a row, marks
 * the first three positions with stars, and shows the 1-based rank, the member name or else the
 * team name, and the value, writing -- when the value is the text "null". Any exception is logged,
 * and the partly filled row is still returned.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class RankingAdapter2 extends ArrayAdapter<RankingEntry> {

    //FIELDS
    private Context context;
    private LayoutInflater inflater;
    //ADAPTER ARRAYLIST
    private ArrayList<RankingEntry> items;

    //CONSTRUCTORES
    public RankingAdapter2(Context context, ArrayList<RankingEntry> items) {
        // getItem reads the list handed to super; layout id 0 matters only to the default getView,
        // which is overridden here.
        super(context, 0, items);
        this.context = context;
        this.items = new ArrayList<>();
        this.items.addAll(items);

        //SET THE INFLATER
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringTokenizer st;
        ViewHolder holder;
        // A new row is inflated on every call and is returned even if filling it fails.
        View rowView = inflater.inflate(R.layout.item_list_usuarios_ranking, null);

        try {
            RankingEntry item = getItem(position);
            holder = new ViewHolder();

            holder.rowLayout = (RelativeLayout) rowView.findViewById(R.id.contenedor_fila);
            holder.starIcon = (ImageView) rowView.findViewById(R.id.img_selector_posicion_estrella);

            // Pintado de estrellas
            if (position == 0) {
                holder.starIcon.setVisibility(View.VISIBLE);
                holder.starIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_estrella_amarilla));
            } else if (position == 1) {
                holder.starIcon.setVisibility(View.VISIBLE);
                holder.starIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_estrella_gris));
            } else if (position == 2) {
                holder.starIcon.setVisibility(View.VISIBLE);
                holder.starIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_estrella_roja));
            } else {
                holder.starIcon.setVisibility(View.INVISIBLE);
            }

            holder.positionText = (TextView) rowView.findViewById(R.id.txt_pos_socio);
            AppUtils.applyTradeGothic(context, holder.positionText);
            // The rank is position plus one, so row 0 shows 1.
            holder.positionText.setText(String.valueOf(position + 1));

            // Cuenta si es Miembro
            if (!(item.getMember()).equals("")) {
                holder.nameText = (TextView) rowView.findViewById(R.id.txt_nombre);
                AppUtils.applyTradeGothic(context, holder.nameText);
                holder.nameText.setText((item.getMember().toUpperCase()));
            } else {
                //SI ES EQUIPO
                holder.nameText = (TextView) rowView.findViewById(R.id.txt_nombre);
                AppUtils.applyTradeGothic(context, holder.nameText);
                holder.nameText.setText(item.getTeamName().toUpperCase());

                // Si es mi equipo, Coloca el color de fondo.
                if (Integer.parseInt(item.getMyTeam()) == 1) {
                    String s = item.getTeam();
                    // The colour comes from getTeam; the tokenizer skips the leading '#', so
                    // "#FF0000" yields "FF0000".
                    st = new StringTokenizer(s, "#");
                    int c = Integer.parseInt(st.nextToken(), 16);
                    // makes the RGB color fully opaque
                    c = c - 16777216;
                    holder.rowLayout.setBackgroundColor(c);
                }
            }

            holder.valueText = (TextView) rowView.findViewById(R.id.txt_valor);
            AppUtils.applyTradeGothic(context, holder.valueText);

            // Pregunta si el valor es nulo, en caso de ser nulo, coloca el texto --
            if(item.getValue().equals("null")){
                holder.valueText.setText("--");
            }else {
                holder.valueText.setText(item.getValue());
            }

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        return rowView;
    }


    static class ViewHolder {
        RelativeLayout rowLayout;
        TextView positionText;
        TextView nameText;
        TextView valueText;
        ImageView starIcon;
    }

}
