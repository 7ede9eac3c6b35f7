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
import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.proyecto.mygofit.R;

/**
 * Clase que pinta el selector de tiempos.
 */
public class DialogFragmentSelectDuration extends DialogFragment {

    // Variables del Picker de hora
    private int minHours = 0;
    /**
     * Hours range 0..7, minutes and seconds 0..59; the wheel wraps, so scrolling past 7 returns to
     * 0.
     */
    private int maxHours = 7;

    private int minMinutes = 0;
    private int maxMinutes = 59;

    private int minSeconds = 0;
    private int maxSeconds = 59;

    /**
     * Package-private and set only by the constructor; it is lost if the fragment is recreated,
     * and OK then only dismisses.
     */
    DurationListener listener;

    private Activity activity;

    public DialogFragmentSelectDuration() {
    }

    public DialogFragmentSelectDuration(DurationListener listener) {
        this.listener = listener;
    }

    /**
     * Expects arguments with "ID_PICKER_SELECT", "ITEM_EDIT_SERIES" and "TAG"; a missing bundle
     * throws NullPointerException here.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Obtenemos los datos
        final Bundle bundle = getArguments();
        // Id del picker seleccionado.
        int idPickerSelect = bundle.getInt("ID_PICKER_SELECT");
        // Item de la serie al ser editado.
        EditSeries itemEditSeries = (EditSeries) bundle.getParcelable("ITEM_EDIT_SERIES");
        // TAG del ejercicio.
        String tag = bundle.getString("TAG");

        // Newificamos
        return buildDialog(idPickerSelect, itemEditSeries, tag);
    }

    /**
     * Método para crear un diálogo que escoja una duración.
     *
     * @return El diálogo.
     */
    public Dialog buildDialog(final int idPickerSelect, final EditSeries itemEditSeries, final
    String tag) {
        // Creamos el builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Obtenemos el layout a inflar.
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout
                .dialog_fragment_select_duration_v2, null);
        // Ponemos la vista.
        builder.setView(dialogLayout);
        // Título
        TextView title = (TextView) dialogLayout.findViewById(R.id.tv_title);
        AppUtils.applyTradeGothic(getActivity(), title);
        // Número custom picker
        final CustomNumberPicker hoursPicker = (CustomNumberPicker) dialogLayout.findViewById(R.id
                .picker_hours);
        final CustomNumberPicker minutesPicker = (CustomNumberPicker) dialogLayout.findViewById(R
                .id.picker_minutes);
        final CustomNumberPicker secondsPicker = (CustomNumberPicker) dialogLayout.findViewById(R
                .id.picker_seconds);

        // Asignamos el color al DatePicker.
        AppUtils.setDatePickerDivider(hoursPicker);
        // Wrapping is set before the min and max values, so the ranges below are applied
        // afterwards.
        hoursPicker.setWrapSelectorWheel(true);
        AppUtils.setDatePickerDivider(minutesPicker);
        minutesPicker.setWrapSelectorWheel(true);
        AppUtils.setDatePickerDivider(secondsPicker);
        secondsPicker.setWrapSelectorWheel(true);
        // Seteamos el mínimo y el máximo en las horas y los minutos.
        hoursPicker.setMinValue(minHours);
        hoursPicker.setMaxValue(maxHours);
        minutesPicker.setMinValue(minMinutes);
        minutesPicker.setMaxValue(maxMinutes);
        secondsPicker.setMinValue(minSeconds);
        secondsPicker.setMaxValue(maxSeconds);
        // OK
        ImageView btnOK = (ImageView) dialogLayout.findViewById(R.id.iv_ok);
        // The picked values, idPickerSelect, itemEditSeries and tag are passed back unchanged so
        // the caller can tell which field and series to update.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDurationSelected(hoursPicker.getValue(), minutesPicker.getValue(),
                            secondsPicker.getValue(), idPickerSelect, itemEditSeries, tag);
                }
                dismiss();
            }
        });
        // Devolvemos la vista
        return builder.create();
    }

    /**
     * The values are raw picker positions, e.g. 1, 30, 0 for one hour and thirty minutes; they are
     * not converted to a total.
     */
    public interface DurationListener {

        void onDurationSelected(int hours, int minutes, int seconds, int idPickerSelect,
                                EditSeries itemEditSeries, String tag);

    }
}
