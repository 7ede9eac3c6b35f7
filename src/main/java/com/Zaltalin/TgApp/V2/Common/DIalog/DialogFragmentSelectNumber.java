package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ExerciseConstants;
import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.proyecto.mygofit.R;

/**
 * Clase que pinta el selector de números.
 */
public class DialogFragmentSelectNumber extends DialogFragment {

    // Variables generales
    private int minNumber = 0;

    /**
     * Set through the constructor; after recreation it is taken from the target fragment, parent
     * fragment or activity when one of them implements it.
     */
    NumberListener listener;

    private Activity activity;

    public DialogFragmentSelectNumber() {
    }

    public DialogFragmentSelectNumber(NumberListener listener) {
        this.listener = listener;
    }

    /**
     * LIMIT_PICKER sets the picker maximum; an absent key reads as 0, which leaves only the value
     * 0.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (listener == null) {
            if (getTargetFragment() instanceof NumberListener) {
                listener = (NumberListener) getTargetFragment();
            } else if (getParentFragment() instanceof NumberListener) {
                listener = (NumberListener) getParentFragment();
            } else if (getActivity() instanceof NumberListener) {
                listener = (NumberListener) getActivity();
            }
        }
        // Obtenemos los datos
        final Bundle bundle = getArguments();
        // Id del picker seleccionado
        int idPickerSelect = bundle.getInt("ID_PICKER_SELECT");
        // Item de la serie al ser editado.
        EditSeries itemEditSeries = (EditSeries) bundle.getParcelable("ITEM_EDIT_SERIES");
        // Límite de la lista.
        int limit = bundle.getInt("LIMIT_PICKER");
        // TAG del ejercicio.
        String tag = bundle.getString("TAG");
        // Newificamos
        return buildDialog(idPickerSelect, itemEditSeries, limit, tag);
    }

    /**
     * Método para crear un diálogo que escoja un número.
     *
     * @return El diálogo.
     */
    public Dialog buildDialog(final int idPickerSelect, final EditSeries itemEditSeries, final
    int limit, final String tag) {
        // Creamos el builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Obtenemos el layout a inflar.
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout
                .dialog_fragment_select_number_v2, null);
        // Ponemos la vista.
        builder.setView(dialogLayout);
        // Título
        TextView title = dialogLayout.findViewById(R.id.tv_title);
        AppUtils.applyTradeGothic(getActivity(), title);
        // Throws NullPointerException when the "TAG" argument is absent.
        setTitleForType(title, tag);
        // Número custom picker
        final CustomNumberPicker numberPicker = dialogLayout.findViewById(R.id.picker_number);
        // Asignamos el color al DatePicker.
        AppUtils.setDatePickerDivider(numberPicker);
        numberPicker.setWrapSelectorWheel(true);
        // Mínimo
        numberPicker.setMinValue(minNumber);
        // Range is 0..limit, e.g. limit 20 gives 21 values, and the wheel wraps from 20 back to 0.
        numberPicker.setMaxValue(limit);
        // OK
        ImageView btnOK = (ImageView) dialogLayout.findViewById(R.id.iv_ok);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNumberSelected(numberPicker.getValue(), idPickerSelect, itemEditSeries
                            , tag);
                }
                dismiss();
            }
        });
        // Devolvemos la vista
        return builder.create();
    }

    /**
     * Only the four known labels change the title; any other tag keeps the text from the layout.
     */
    private void setTitleForType(TextView tvTitle, String tag) {
        if (tag.equals(ExerciseConstants.REPETITIONS_LABEL)) {
            tvTitle.setText(getResources().getString(R.string.txt_titulo_repeticiones).toUpperCase());
        } else if (tag.equals(ExerciseConstants.DISTANCE_LABEL)) {
            tvTitle.setText(getResources().getString(R.string.txt_distance).toUpperCase());
        } else if (tag.equals(ExerciseConstants.HEART_LABEL)) {
            tvTitle.setText(getResources().getString(R.string.txt_leyenda_pulso).toUpperCase());
        } else if (tag.equals(ExerciseConstants.LOAD_LABEL)) {
            tvTitle.setText(getResources().getString(R.string.txt_titulo_carga).toUpperCase());
        }
    }

    public interface NumberListener {
        void onNumberSelected(int number, int idPickerSelect, EditSeries itemEditSeries, String tag);
    }

}
