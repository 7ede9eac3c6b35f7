/*
 * Declares the slot detail screen's actions: binding a slot, picking a seat, pressing the action
 * button, teardown and a busy query.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.Date;

public interface BookingContract2 {
    void bindSlot(CalendarDetailsDbo details, Date date, Permission permission, int position);

    void onSlotSelected(int position);

    void onActionClick(int btnId);

    void onDestroy();

    boolean isBusy();
}
