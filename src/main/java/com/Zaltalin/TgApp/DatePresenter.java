package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;

import java.util.Date;

/**
 * Presenter para manejar la l√≥gica del DateSelector
 * Este componente es independiente de cualquier Activity
 *
 * Responsabilidades:
 * - Inicializar el DateSelector
 * - Manejar los botones de navegaci√≥n (anterior/siguiente)
 * - Proporcionar m√©todos para obtener la fecha seleccionada
 * - Comunicar cambios de fecha a trav√©s de callbacks
 */
public class DatePresenter{

    /**
     * Holds view state that decides whether the next-day button can pass today.
     */
    private final DateHelper dateHelper;
    private DateSelectorView  view;
    private boolean movementLimited;

    public DatePresenter(DateSelectorView  view) {
        this.view = view;
        this.dateHelper = new DateHelper();
        // Limited by default, so the next-day button can never move past today until
        // setMovementLimited(false) is called.
        this.movementLimited = true; // Por defecto limitado
    }

    /** Muestra la fecha de hoy por defecto */
    public void showToday() {
        if (view != null) {
            FormattedDate today = dateHelper.getToday();
            view.setDateInSelector(today.getText());
        }
    }

    /** Mueve al d√≠a siguiente */
    public void moveToNextDay(DateSelector.DateChangeListener listener) {
        if (view != null) {
            FormattedDate currentDate = view.getDateFromSelector();
            Date dateObj = currentDate.getDate();
            String dateText = currentDate.getText();
            // When limited and already on today, the date does not move. The next button is only
            // disabled.
            if (movementLimited) {
                if (dateHelper.isSameDay(dateObj)) {
                    view.disableNextDay();
                }else {
                    FormattedDate nextDate = dateHelper.getNextDay(dateText);
                    view.setDateInSelector(nextDate.getText());
                    listener.onDateSelected(nextDate);
                    updateNavigation(nextDate.getDate());
                }

            }else {
                // When unlimited, navigation buttons are left alone, so updateNavigation is not
                // needed here.
                FormattedDate nextDate = dateHelper.getNextDay(dateText);
                view.setDateInSelector(nextDate.getText());
                listener.onDateSelected(nextDate);
            }

        }
    }

    /** Actualiza el estado de los botones de navegaci√≥n */
    private void updateNavigation(Date currentDate) {
        if (!movementLimited) return; // Sin límite no se cambia el estado

        if (dateHelper.isSameDay(currentDate)) {
            view.disableNextDay();
        } else {
            view.enableNextDay();
        }
    }

    /** Mueve al d√≠a anterior */
    public void moveToPreviousDay(DateSelector.DateChangeListener listener) {
        if (view != null) {
            FormattedDate currentDate = view.getDateFromSelector();
            // Going back is never limited. updateNavigation re-enables the next button once the
            // date is before today.
            FormattedDate previousDate = dateHelper.getPreviousDay(currentDate.getText());
            view.setDateInSelector(previousDate.getText());
            listener.onDateSelected(previousDate);
            updateNavigation(previousDate.getDate());
        }
    }

    /** Parsea una fecha desde texto */
    public FormattedDate parseDate(String dateText) {
        return dateHelper.parseDate(dateText);
    }

    /**
     * Setea una fecha espec√≠fica en el selector
     */
    public void setDate(Date date) {
        FormattedDate formattedDate = dateHelper.createFromDate(date);
        if (view != null) {
            view.setDateInSelector(formattedDate.getText());
            // With a null date, createFromDate would throw on format before this line is reached.
            updateNavigation(date);
        }
    }

    /**
     * Applies the rule to the date that is currently shown right away, so the button state matches
     * without waiting for navigation.
     */
    public void setMovementLimited(boolean limited) {
        this.movementLimited = limited;
        if (view != null) {
            if (limited) {
                FormattedDate currentDate = view.getDateFromSelector();
                Date dateObj = currentDate.getDate();
                if (dateHelper.isSameDay(dateObj)) {
                    view.disableNextDay();
                } else {
                    view.enableNextDay();
                }
            } else {
                // Si no hay l√≠mite, siempre habilitado
                view.enableNextDay();
            }
        }
    }

}
