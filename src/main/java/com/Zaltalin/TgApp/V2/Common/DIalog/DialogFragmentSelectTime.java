package com.Zaltalin.TgApp.V2.Common.DIalog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;

/**
 * Clase que pinta el selector de tiempos.
 */
public class DialogFragmentSelectTime extends DialogFragment {

    // Menor hora disponible del picker.
    public static final int MIN_HOUR = 0;
    // Máxima hora disponible del picker.
    public static final int MAX_HOUR = 23;
    // Menor minuto disponible del picker.
    public static final int MIN_MINUTE = 0;
    // Máximo minuto disponible del picker.
    public static final int MAX_MINUTE = 59;
    // Menor segundo disponible del picker.
    public static final int MIN_SECOND = 0;
    // Máximo segundo disponible del picker.
    public static final int MAX_SECOND = 59;
    // Valor por defecto para el flag que indica si debe pedir minutos.
    public static final boolean DEFAULT_ASK_MINUTES = true;
    // Valor por defecto para el flag que indica si debe pedir segundos.
    public static final boolean DEFAULT_ASK_SECONDS = true;
    // Keys para los argumentos.
    private static final String KEY_ASK_MINUTES = "ask_minutes_flag";
    /**
     * These keys link newInstance to readArguments; renaming one on a single side silently falls
     * back to the defaults.
     */
    private static final String KEY_ASK_SECONDS = "ask_seconds_flag";
    private static final String KEY_MIN_HOUR = "min_hour_value";
    private static final String KEY_MAX_HOUR = "max_hour_value";
    private static final String KEY_DIALOG_TITLE = "dialog_title";
    private static final String KEY_INITIAL_HOUR = "initial_hour";
    private static final String KEY_INITIAL_MINUTES = "initial_mins";
    private static final String KEY_INITIAL_SECONDS = "initial_secs";

    /**
     * Defaults apply when the dialog is created without arguments.
     */
    private boolean askMinutes = DEFAULT_ASK_MINUTES;
    private boolean askSeconds = DEFAULT_ASK_SECONDS;
    private int minHour = MIN_HOUR, maxHour = MAX_HOUR;
    private int initialHour = 0, initialMinutes = 0, initialSeconds = 0;
    private String title = "";

    /**
     * Not saved in the arguments; after recreation it is null until setListener is called again,
     * and OK then only dismisses.
     */
    private TimeListener listener = null;

    /**
     * Método creador para pedir segundos y minutos.
     *
     * @param title Título del diálogo.
     * @return El DialogFragment con los argumentos necesarios correspondientes.
     */
    public static DialogFragmentSelectTime newInstance(final @Nullable String title) {
        // Shows all three pickers, starts at 0:00:00 and allows hours 0..23.
        return newInstance(title, 0, 0, 0, MIN_HOUR, MAX_HOUR);
    }

    /**
     * Método creador para pedir segundos y minutos.
     *
     * @param title          Título del diálogo.
     * @param initialHour    Posición inicial del picker de las horas.
     * @param initialMinutes Posición inicial del picker de los minutos.
     * @param initialSeconds Posición inicial del picker de los segundos.
     * @param minHour        Valor mínimo del picker de las horas.
     * @param maxHour        Valor máximo del picker de las horas.
     * @return El DialogFragment con los argumentos necesarios correspondientes.
     */
    public static DialogFragmentSelectTime newInstance(final @Nullable String title, final int initialHour, final int initialMinutes,
                                                       final int initialSeconds, final int minHour, final int
                                                               maxHour) {
        // Both flags are true, so minutes and seconds are always shown through this overload.
        return newInstance(title, true, true, initialHour, initialMinutes, initialSeconds, minHour,
                maxHour);
    }

    /**
     * Método creador para pedir sólo los minutos.
     *
     * @param title Título del diálogo.
     * @return El DialogFragment con los argumentos necesarios correspondientes.
     */
    public static DialogFragmentSelectTime newHourMinuteInstance(final @Nullable String title) {
        return newHourMinuteInstance(title, 0, 0, MIN_HOUR, MAX_HOUR);
    }

    /**
     * Método creador para pedir sólo los minutos.
     *
     * @param title          Título del diálogo.
     * @param initialHour    Posición inicial del picker de las horas.
     * @param initialMinutes Posición inicial del picker de los minutos.
     * @param minHour        Valor mínimo del picker de las horas.
     * @param maxHour        Valor máximo del picker de las horas.
     * @return El DialogFragment con los argumentos necesarios correspondientes.
     */
    public static DialogFragmentSelectTime newHourMinuteInstance(final @Nullable String title, final
                                                                 int initialHour, final int
                                                                         initialMinutes, final int
                                                                         minHour, final int
                                                                         maxHour) {
        // Seconds are hidden and their initial value is fixed at 0.
        return newInstance(title, true, false, initialHour, initialMinutes, 0, minHour, maxHour);
    }

    /**
     * Método creador para pedir sólo la hora.
     *
     * @param title Título del diálogo.
     * @return El DialogFragment con los argumentos necesarios correspondientes.
     */
    public static DialogFragmentSelectTime newHourInstance(final @Nullable String title) {
        // Arguments are initialHour 0, minHour 0 and maxHour MAX_HOUR, so hours range 0..23.
        return newHourInstance(title, 0, 0, MAX_HOUR);
    }

    /**
     * Método creador para pedir sólo la hora.
     *
     * @param title       Título del diálogo.
     * @param initialHour Posición inicial del picker de las horas.
     * @param minHour     Valor mínimo del picker de las horas.
     * @param maxHour     Valor máximo del picker de las horas.
     * @return El DialogFragment con los argumentos necesarios correspondientes.
     */
    public static DialogFragmentSelectTime newHourInstance(final @Nullable String title, final
    int initialHour, final int minHour, final int maxHour) {
        // Hides minutes and seconds; they are still read from the pickers and come back as 0.
        return newInstance(title, false, false, initialHour, 0, 0, minHour, maxHour);
    }

    /**
     * Método creador para indicar cuales pickers se mostraran.
     *
     * @param title          Título del diálogo.
     * @param askMinutes     Flag que indica si debe pedir minutos.
     * @param askSeconds     Flag que indica si debe pedir segundos.
     * @param initialHour    Posición inicial del picker de las horas.
     * @param initialMinutes Posición inicial del picker de los minutos.
     * @param initialSeconds Posición inicial del picker de los segundos.
     * @param minHour        Valor mínimo del picker de las horas.
     * @param maxHour        Valor máximo del picker de las horas.
     * @return El DialogFragment con los argumentos necesarios correspondientes.
     */
    public static DialogFragmentSelectTime newInstance(final @Nullable String title, final boolean
            askMinutes, final boolean askSeconds, final int initialHour, final int initialMinutes,
                                                       final int initialSeconds, final int minHour,
                                                       final int maxHour) {
        final DialogFragmentSelectTime dialog = new DialogFragmentSelectTime();
        final Bundle bundle = new Bundle();

        // Guardamos los atributos que usará el dialog fragment y que cambian entre usos.
        bundle.putBoolean(KEY_ASK_MINUTES, askMinutes);
        bundle.putBoolean(KEY_ASK_SECONDS, askSeconds);
        bundle.putInt(KEY_MIN_HOUR, minHour);
        bundle.putInt(KEY_MAX_HOUR, maxHour);
        // A null or empty title is not stored; readArguments then gives "" for the title.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString(KEY_DIALOG_TITLE, title);
        }
        bundle.putInt(KEY_INITIAL_HOUR, initialHour);
        bundle.putInt(KEY_INITIAL_MINUTES, initialMinutes);
        bundle.putInt(KEY_INITIAL_SECONDS, initialSeconds);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Método interno para leer la información necesaria para mostrar el dialog correctamente.
     *
     * @param arguments Argumentos a ser leidos.
     */
    private void readArguments(final @Nullable Bundle arguments) {
        if (arguments != null) {
            askMinutes = arguments.getBoolean(KEY_ASK_MINUTES, DEFAULT_ASK_MINUTES);
            askSeconds = arguments.getBoolean(KEY_ASK_SECONDS, DEFAULT_ASK_SECONDS);
            minHour = arguments.getInt(KEY_MIN_HOUR, MIN_HOUR);
            maxHour = arguments.getInt(KEY_MAX_HOUR, MAX_HOUR);
            // If the initial hour is missing it falls back to minHour, so the start position stays
            // inside the range.
            initialHour = arguments.getInt(KEY_INITIAL_HOUR, minHour);
            initialMinutes = arguments.getInt(KEY_INITIAL_MINUTES, 0);
            initialSeconds = arguments.getInt(KEY_INITIAL_SECONDS, 0);
            title = arguments.getString(KEY_DIALOG_TITLE, "");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read again on each dialog creation, so recreation keeps the same
        // configuration.
        readArguments(getArguments());

        // Creamos el builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Obtenemos el layout a inflar.
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout
                .dialog_picker_select_time, null);
        // Ponemos la vista.
        builder.setView(dialogLayout);
        // Estilos
        ActivityUtils.prepareActivity(getActivity());
        // The activity is prepared before the inflated view is styled.
        ViewStyler.styleView(dialogLayout);
        // Título
        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // Número custom picker
        final CustomNumberPicker hoursPicker = dialogLayout.findViewById(R.id.picker_hours);
        final CustomNumberPicker minutesPicker = dialogLayout.findViewById(R.id.picker_minutes);
        final CustomNumberPicker secondsPicker = dialogLayout.findViewById(R.id.picker_seconds);
        // Asignamos el color al DatePicker.
        AppUtils.setDatePickerDivider(hoursPicker);
        hoursPicker.setWrapSelectorWheel(true);
        AppUtils.setDatePickerDivider(minutesPicker);
        minutesPicker.setWrapSelectorWheel(true);
        AppUtils.setDatePickerDivider(secondsPicker);
        secondsPicker.setWrapSelectorWheel(true);
        // Seteamos el mínimo y el máximo en las horas y los minutos.
        // Seteamos la hora.
        hoursPicker.setMinValue(minHour);
        // No check that minHour is at most maxHour or that the initial values fall inside the
        // ranges; NumberPicker clamps setValue to the current min and max.
        hoursPicker.setMaxValue(maxHour);
        // The range is set before setValue, since setValue clamps to the min and max already set.
        hoursPicker.setValue(initialHour);
        // Seteamos los minutos.
        minutesPicker.setMinValue(MIN_MINUTE);
        minutesPicker.setMaxValue(MAX_MINUTE);
        minutesPicker.setValue(initialMinutes);
        // Seteamos los segundos.
        secondsPicker.setMinValue(MIN_SECOND);
        secondsPicker.setMaxValue(MAX_SECOND);
        secondsPicker.setValue(initialSeconds);

        // Dependiendo de los parametros, podemos omitir los picker
        if (!askSeconds) {
            dialogLayout.findViewById(R.id.container_picker_seconds).setVisibility(View.GONE);
        }
        if (!askMinutes) {
            dialogLayout.findViewById(R.id.container_picker_minutes).setVisibility(View.GONE);
        }

        // Cancel
        View btnCancel = dialogLayout.findViewById(R.id.iv_btn_cancel);
        // OK
        View btnOK = dialogLayout.findViewById(R.id.iv_btn_ok);

        // Seteamos los listeners.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            // Cancel only dismisses; TimeListener has no cancel callback.
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSelected(hoursPicker.getValue(), minutesPicker.getValue(),
                            secondsPicker.getValue());
                }
                dismiss();
            }
        });

        // Devolvemos la vista
        return builder.create();
    }

    // Listener de funcionalidad
    public interface TimeListener {
        /**
         * For example newHourMinuteInstance with 9 and 15 reports 9, 15, 0 when the pickers are
         * left untouched.
         */
        void onTimeSelected(int hours, int minutes, int seconds);
    }

    public void setListener(TimeListener listener) {
        this.listener = listener;
    }
}
