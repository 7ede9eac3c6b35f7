/*
 * Fills list rows from LabeledRange questions. Each row shows a numbered label, the question in
 * upper case, and either a read-only yes/no switch or a hidden switch. getView inflates a fresh
 * row on every call and fills it from getItem. It returns the row even when filling stops part
 * way.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ParQAdapter extends ArrayAdapter<LabeledRange> {

    static class ParQViewHolder {
        TextView numberView;
        TextView questionView;
        SwitchCompat answerSwitch;
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * This holds a copy of the constructor list. getView reads through getItem, which uses the
     * list handed to the superclass.
     */
    private ArrayList items = new ArrayList();

    public ParQAdapter(Context context, ArrayList<LabeledRange> items) {
        super(context, 0, items);
        this.context = context;
        this.items.addAll(items);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParQViewHolder parqViewholder;
        // convertView is not reused: every call inflates a new row with no parent, and the holder
        // is only a local.
        View row = inflater.inflate(R.layout.item_list_preguntas_parq, null);

        try {
            LabeledRange labeledRange = getItem(position);
            parqViewholder = new ParQViewHolder();
            parqViewholder.numberView = (TextView) row.findViewById(R.id.txt_num_pregunta);
            AppUtils.applyTradeGothic(this.context, parqViewholder.numberView);
            // The question number is the range's minimum value; a minimum of 3 shows the question
            // label followed by " 3".
            parqViewholder.numberView.setText(context.getResources().getString(R.string.txt_cuestion_num) + " " + labeledRange.getMinValue());
            parqViewholder.questionView = (TextView) row.findViewById(R.id.txt_pregunta);
            AppUtils.applyTradeGothic(this.context, parqViewholder.questionView);
            parqViewholder.questionView.setText(labeledRange.getName().toUpperCase());
            parqViewholder.answerSwitch = (SwitchCompat) row.findViewById(R.id.switch_val_CampoForm);
            AppUtils.applyTradeGothic(this.context, parqViewholder.answerSwitch);
            // A maximum of 0 marks an answered row. Description "true" checks the switch and
            // labels it yes; anything else unchecks it and labels it no. The switch is made
            // non-clickable so it only displays the answer. Any other maximum hides the switch but
            // keeps its space in the layout.
            if (labeledRange.getMaxValue()==0) {
                if (labeledRange.getDescription().equals("true")) {
                    parqViewholder.answerSwitch.setChecked(true);
                    parqViewholder.answerSwitch.setText(context.getResources().getString(R.string.txt_si));
                } else {
                    parqViewholder.answerSwitch.setChecked(false);
                    parqViewholder.answerSwitch.setText(context.getResources().getString(R.string.txt_no));
                }
                parqViewholder.answerSwitch.setClickable(false);
            } else {
                parqViewholder.answerSwitch.setVisibility(View.INVISIBLE);
            }
        } catch (Exception exception) {
            // An exception, such as a null name or description, is logged, and the partly filled
            // row is still returned.
            Log.e("tg-android", "Generic exception", exception);
        }
        return row;
    }
}
