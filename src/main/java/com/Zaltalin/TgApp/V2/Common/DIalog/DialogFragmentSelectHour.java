/*
 * Builds an alert dialog with hour, minute and second wheels and hands the chosen values to the
 * hosting activity. onAttach runs first: it casts the context to HourListener and stores it,
 * throwing ClassCastException if the activity does not implement it. onCreateDialog reads
 * ID_PICKER_SELECT from the arguments and passes it to buildDialog. buildDialog sets the hour
 * range from that id and wires the buttons. Both buttons notify the listener and then dismiss; OK
 * also echoes the id back so the activity can tell which field the values belong to.
 */
package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.proyecto.mygofit.R;

/**
 * Clase que pinta el selector de tiempos.
 */
@Deprecated
public class DialogFragmentSelectHour extends DialogFragment {
    // Variables del Picker de hora
    private int minHour = 0;
    private int maxHour = 23;

    /**
     * Upper hour limit used when the dialog was opened from the duration container.
     */
    private int maxDuration = 7;

    private int minMinutes = 0;
    private int maxMinutes = 59;

    private int minSeconds = 0;
    private int maxSeconds = 59;

    private int minuteIndex;
    private int hourIndex;
    private String[] labels;

    /**
     * Package-visible; assigned from the host activity in onAttach.
     */
    HourListener listener;

    private Activity activity;


    /**
     * Arguments must be set; a missing ID_PICKER_SELECT key reads as 0.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Obtenemos los datos
        final Bundle bundle = getArguments();
        // Id del picker seleccionado
        int idPickerSelect = bundle.getInt("ID_PICKER_SELECT");
        // Newificamos
        return buildDialog(idPickerSelect);
    }

    /**
     * Método para crear un diálogo que escoja una hora.
     *
     * @return El diálogo.
     */
    public Dialog buildDialog(final int idPickerSelect) {
        final Button btnCancel;
        final Button btnOK;
        // Creamos el builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Obtenemos el layout a inflar.
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout
                .dialog_picker_select_hour_v2, null);
        // Ponemos la vista.
        builder.setView(dialogLayout);
        // Título
        final TextView title = dialogLayout.findViewById(R.id.tv_title);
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
        // The wheels wrap, so scrolling past 59 minutes comes back to 0.
        hoursPicker.setWrapSelectorWheel(true);
        AppUtils.setDatePickerDivider(minutesPicker);
        minutesPicker.setWrapSelectorWheel(true);
        AppUtils.setDatePickerDivider(secondsPicker);
        secondsPicker.setWrapSelectorWheel(true);
        // Seteamos el mínimo y el máximo en las horas y los minutos.
        hoursPicker.setMinValue(minHour);
        // Si tenemos duración seteamos el máximo de duración.
        if (idPickerSelect == R.id.container_duration) {
            // For example, an id of container_duration limits hours to 0..7, while container_hour
            // allows 0..23; for any other id setMaxValue is not called on the hours picker.
            hoursPicker.setMaxValue(maxDuration);
        } else if (idPickerSelect == R.id.container_hour) {
            hoursPicker.setMaxValue(maxHour);
        }
        minutesPicker.setMinValue(minMinutes);
        minutesPicker.setMaxValue(maxMinutes);
        secondsPicker.setMinValue(minSeconds);
        secondsPicker.setMaxValue(maxSeconds);
        // Cancel
        btnCancel = dialogLayout.findViewById(R.id.btn_cancel);
        AppUtils.applyTradeGothic(getActivity(), btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Cancel reports to the listener before the dialog closes and sends no values.
                    listener.onCancel();
                }
                dismiss();
            }
        });
        // OK
        btnOK = dialogLayout.findViewById(R.id.btn_ok);
        AppUtils.applyTradeGothic(getActivity(), btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Values are read at click time, so they reflect the wheels' final positions.
                    listener.onHourSelected(hoursPicker.getValue(), minutesPicker.getValue(),
                            secondsPicker.getValue(), idPickerSelect);
                }
                dismiss();
            }
        });
        // Devolvemos la vista
        return builder.create();
    }

    // Listener de funcionalidad
    public interface HourListener {
        void onCancel();

        void onHourSelected(int hours, int minutes, int seconds, int idPickerSelect);
    }

    /**
     * Runs before onCreateDialog, so listener is set by the time either button can be pressed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.activity = (Activity) context;
            listener = (HourListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with a message that names the host lacking the interface.
            throw new ClassCastException(activity.toString()
                    + " no implement? OnSimpleDialogListener");
        }
    }
}
