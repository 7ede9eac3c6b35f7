/*
 * Array adapter that draws a mixed list of prize-screen items, choosing the layout and icon by
 * each item's concrete class. Selectable items become plain section headers. Achievements,
 * contests and rankings share one row layout with different icons, and lifecycle-history rows use
 * a layout that adds a date. The date is cut out of a parenthesised millisecond value and
 * formatted by formatDate. The parsing fields are shared by every call.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Premios.Model_ArrayConcurso_WS;
import com.Zaltalin.TgApp.Premios.Model_ArrayHistorialCicloVida_WS;
import com.Zaltalin.TgApp.Premios.Model_ArrayLogros_WS;
import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.V2.Common.Data.Item;
import com.proyecto.mygofit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

public class PrizesAdapter extends ArrayAdapter<Item> {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Item> items;
    /**
     * Percentage of the last achievement row drawn, which decides between the lit and unlit cup.
     */
    private int progress;

    /**
     * Working values reused by every getView and formatDate call; they carry no meaning between
     * calls.
     */
    private String firstToken = "";
    private String secondToken = "";
    private StringTokenizer tokenizer;
    private SimpleDateFormat dateFormatter;
    private Date date;
    private long millisTime;

    public PrizesAdapter(Context context, ArrayList<Item> items) {
        // Resource id 0 is passed because getView inflates its own layouts. The base adapter is
        // given the same list that this class indexes, so both see the same contents.
        super(context, 0, items);
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Each matching item gets a freshly inflated layout. The passed-in view is returned
        // unchanged only when the item matches no branch.
        View newView = view;
        try {
            Item i = items.get(position);
            ViewHolder holder = new ViewHolder();
            // Selectable items are drawn as section headers and must be SingleItem instances; any
            // other class throws and is caught below.
            if (i.isSelectable()) {
                SingleItem singleItem = (SingleItem) i;

                // Inflated without a parent, so the layout parameters of the XML root are not
                // applied.
                newView = inflater.inflate(R.layout.xml_item_section, null);
                // Section headers get no click or long-click handling.
                newView.setOnClickListener(null);
                newView.setOnLongClickListener(null);
                newView.setLongClickable(false);

                holder.sectionText = (TextView) newView.findViewById(R.id.layout_item_section_text);
                holder.sectionText.setText(singleItem.getText());
                AppUtils.applyTradeGothic(context, holder.sectionText);

            } else {
                if (i instanceof Model_ArrayLogros_WS) {
                    Model_ArrayLogros_WS logros = (Model_ArrayLogros_WS) i;
                    newView = inflater.inflate(R.layout.item_list_group_premios_tab_inicial, null);
                    // Example: "100" shows the lit cup and "75" the unlit one. A non-numeric value
                    // throws, and the partly built row is returned.
                    progress = Integer.parseInt(logros.getPorcentaje());
                    holder.selectorImage = (ImageView) newView.findViewById(R.id.img_selector);
                    if (progress == 100) {
                        holder.selectorImage.setBackgroundResource(R.drawable.img_copa_small_on);
                    } else {
                        holder.selectorImage.setBackgroundResource(R.drawable.img_copa_small_off);
                    }
                    holder.titleText = (TextView) newView.findViewById(R.id.txt_titulo);
                    AppUtils.applyTradeGothic(context, holder.titleText);
                    holder.titleText.setText(logros.getTitulo().toUpperCase());

                } else if (i instanceof Model_ArrayConcurso_WS) {
                    Model_ArrayConcurso_WS concurso = (Model_ArrayConcurso_WS) i;
                    newView = inflater.inflate(R.layout.item_list_group_premios_tab_inicial, null);
                    holder.selectorImage = (ImageView) newView.findViewById(R.id.img_selector);
                    holder.selectorImage.setBackgroundResource(R.drawable.img_ranking_rojo);
                    holder.titleText = (TextView) newView.findViewById(R.id.txt_titulo);
                    AppUtils.applyTradeGothic(context, holder.titleText);
                    holder.titleText.setText(concurso.getTitulo().toUpperCase());

                } else if (i instanceof Model_ArrayRanking_WS) {
                    Model_ArrayRanking_WS ranking = (Model_ArrayRanking_WS) i;
                    newView = inflater.inflate(R.layout.item_list_group_premios_tab_inicial, null);
                    holder.selectorImage = (ImageView) newView.findViewById(R.id.img_selector);
                    holder.selectorImage.setBackgroundResource(R.drawable.img_ranking_rojo);
                    holder.titleText = (TextView) newView.findViewById(R.id.txt_titulo);
                    AppUtils.applyTradeGothic(context, holder.titleText);
                    String title = ranking.getTitulo();
                    holder.titleText.setText(title.toUpperCase());

                } else if (i instanceof Model_ArrayHistorialCicloVida_WS) {
                    Model_ArrayHistorialCicloVida_WS historial = (Model_ArrayHistorialCicloVida_WS) i;
                    newView = inflater.inflate(R.layout.row_item_list_group_premios_tab_inicial_recompensas, null);
                    holder.selectorImage = (ImageView) newView.findViewById(R.id.img_selector);
                    holder.selectorImage.setBackgroundResource(R.drawable.img_logros_verde);
                    holder.titleText = (TextView) newView.findViewById(R.id.txt_titulo);
                    AppUtils.applyTradeGothic(context, holder.titleText);
                    String title = historial.getLogroConseguido();
                    holder.titleText.setText(title.toUpperCase());
                    holder.dateText = (TextView) newView.findViewById(R.id.txt_fecha);
                    AppUtils.applyTradeGothic(context, holder.dateText);

                    if (holder.dateText != null) {
                        String date = historial.getFecha();
                        // Splits on both parentheses. For "x(86400000)" the tokens are "x" and
                        // "86400000", and formatDate gives 02/01/1970 in UTC. With fewer than two
                        // tokens, nextToken throws and the row has no date.
                        tokenizer = new StringTokenizer(date, "()");
                        firstToken = tokenizer.nextToken();
                        secondToken = tokenizer.nextToken();
                        holder.dateText.setText(formatDate(secondToken));

                    }
                }
            }
            return newView;

        } catch (Exception e) {
            // Any failure is logged, and the view built up to that point is returned.
            Log.e("tg-android", "Generic exception", e);
        }

        return newView;
    }

    /**
     * Reads the value as milliseconds since the epoch and formats it as dd/MM/yyyy in the device's
     * default time zone. A non-numeric value yields an empty string.
     */
    private String formatDate(String milliSeconds){
        String myDate;
        try {
            millisTime = Long.valueOf(milliSeconds);
            dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
            date = new Date(millisTime);
            myDate = dateFormatter.format(date);
            return myDate;
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return "";
    }

    /**
     * Groups the views looked up in one getView call; which fields are set depends on the item
     * type.
     */
    static class ViewHolder {
        TextView titleText;
        TextView sectionText;
        ImageView selectorImage;
        TextView dateText;
    }
}
