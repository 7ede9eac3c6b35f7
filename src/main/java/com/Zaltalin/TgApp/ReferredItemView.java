/*
 * View for referred entries: clear the list, show one entry, or show one entry's details.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

public interface ReferredItemView {
    void clearItems();

    void showItem(ReferredData item);

    void showItemDetails(ReferredData item);
}
