/*
 * Builds list rows for survey answers and keeps a single-choice selection across them. Rows of
 * type "0" get a title and a checkbox; rows of type "1" get a title, a free-text field and a
 * checkbox. The adapter tracks the checked row in selectedPosition and rewrites every item's
 * selected flag when it changes. Checkbox clicks update the items and call notifyDataSetChanged,
 * so getView runs again and redraws each checkbox from selectedPosition. Text typed into a type
 * "1" row is written straight into that item's value.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class AnswerAdapter extends ArrayAdapter<SurveyAnswer2> {

    private Context context;
    private ArrayList<SurveyAnswer2> items;
    private LayoutInflater inflater;
    /**
     * Index of the checked row, or -1 when none is checked; at most one row is checked at a time.
     */
    private int selectedPosition = -1;
    /**
     * Index of the text field that currently holds focus, or -1; used to stop another row's
     * delayed focus request from taking it.
     */
    private int focusedPosition = -1;
    /**
     * Bound to the thread that builds the adapter; the delayed focus requests run on it.
     */
    private Handler handler = new Handler();

    protected ArrayList<SurveyAnswer2> allItems;

    public AnswerAdapter(Context context, ArrayList<SurveyAnswer2> items) {
     super(context, 0, items);

     this.context = context;
     this.items = new ArrayList<SurveyAnswer2>();
     this.items.addAll(items);
     this.allItems = new ArrayList<SurveyAnswer2>();
     this.allItems.addAll(items);
     inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 }

    // Clase con referencia a los objetos de cada fila
    public static class ViewHolder {
        TextView titleView;
        TextView encuestaTitleView;
        CheckBox checkBox;
        EditText valueEditText;
    }

    /**
     * A new holder is built and, for types "0" and "1", a new row is inflated on every call, so
     * the listeners always capture the current position and item.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Referencia del view procesado
        View rowView = view;
        try{
            // Variable tipo ViewHolder
            final ViewHolder holder;

            // Creamos un holder nuevo
            holder = new ViewHolder();

            // Obtenemos el item de la posición
            final SurveyAnswer2 item = items.get(position);

            // Root View
            switch (item.getType()) {
                case "0":
                    rowView = inflater.inflate(R.layout.row_item_listado_encuestas_respuestas_tipo_cero, null);
                    // Sin break: el resto de tipos usa el view recibido
                default:
                    // Inflamos título
                    holder.titleView = (TextView)rowView.findViewById(R.id.txt_titulo);
                    AppUtils.applyTradeGothic(context, holder.titleView);

                    // Inflamos checkbox
                    holder.checkBox = (CheckBox)rowView.findViewById(R.id.checkEstado);

                    // Checked state comes only from selectedPosition, not from the item's selected
                    // flag.
                    if(selectedPosition == position){
                        holder.checkBox.setChecked(true);
                    }else{
                        holder.checkBox.setChecked(false);
                    }

                    // Añadimos evento click para el checkbox
                    holder.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Checking row 2, for example, clears every item's flag, marks item 2
                            // "true" and sets selectedPosition to 2; unchecking it sets the flag
                            // "false" and selectedPosition to -1. The refresh then unchecks all
                            // other rows.
                            if (holder.checkBox.isChecked()) {
                                for (SurveyAnswer2 other : items) other.setSelected("false");
                                item.setSelected("true");
                                selectedPosition = position;
                            } else {
                                item.setSelected("false");
                                selectedPosition = -1;
                            }
                            notifyDataSetChanged();
                        }
                    });
                    break;

                case "1":
                    rowView = inflater.inflate(R.layout.row_item_listado_encuestas_respuestas_tipo_respuesta_uno, null);

                    // Inflamos título
                    holder.encuestaTitleView = (TextView)rowView.findViewById(R.id.txt_titulo_encuesta_tipo_uno);
                    // The type "1" row shows its title through encuestaTitleView rather than
                    // titleView.
                    AppUtils.applyTradeGothic(context, holder.encuestaTitleView);

                    // Inflamos valor escrito
                    holder.valueEditText = (EditText)rowView.findViewById(R.id.edit_valor_campo_texto);
                    AppUtils.applyTradeGothic(context, holder.valueEditText);

                    // Inflamos checkbox
                    holder.checkBox = (CheckBox)rowView.findViewById(R.id.checkEstado);

                    if(selectedPosition == position){
                        holder.checkBox.setChecked(true);
                    }else{
                        holder.checkBox.setChecked(false);
                    }

                    // Añadimos evento click para el checkbox
                    holder.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same single-choice logic as the type "0" row.
                            if (holder.checkBox.isChecked()) {
                                for (SurveyAnswer2 other : items) other.setSelected("false");
                                item.setSelected("true");
                                selectedPosition = position;
                            } else {
                                item.setSelected("false");
                                selectedPosition = -1;
                            }
                            notifyDataSetChanged();
                        }
                    });

                    if (holder.valueEditText != null) {
                        // Refills the field from the item's free text on each rebuild.
                        holder.valueEditText.setText(item.getFreeText());
                        holder.valueEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                // On gaining focus the field asks for focus again 200 ms later,
                                // but only if no row holds it or this row already does; losing
                                // focus clears the claim so another row may take it.
                                if(b){
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(focusedPosition == -1 || focusedPosition == position) {
                                                focusedPosition = position;
                                                holder.valueEditText.requestFocus();
                                            }
                                        }
                                    }, 200);
                                }else{
                                    focusedPosition = -1;
                                }
                            }
                        });

                        holder.valueEditText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                try{
                                    // Every keystroke overwrites the item's value with the field's
                                    // full text.
                                    item.setValue(s.toString());
                                }catch (Exception e){
                                    Log.e("tg-android", "Generic exception", e);
                                }
                            }
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                                          int after) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                    }
                    break;
            }

            if (holder.titleView != null) {
                // Titles are shown in upper case; only the views set up for the row's type are
                // non-null here.
                holder.titleView.setText(item.getTitle().toUpperCase());
            }

            if (holder.encuestaTitleView != null) {
                holder.encuestaTitleView.setText(item.getTitle().toUpperCase());
            }
        }catch (Exception e){
            // Any failure while building the row is logged and the row view as it stands is
            // returned.
            Log.e("tg-android", "Generic exception", e);
        }

        return rowView;
    }
}
