/*
 * Contract for showing a referred member and their visit history. Results go to
 * ReferredVisitsCallback as the referred data and as a list of HistoryVisits.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.List;

public interface ReferredVisitsContract {
    void deliverReferredData(ReferredVisitsCallback listener, ReferredData data);

    void loadVisits(ReferredVisitsCallback listener, ReferredData data);

    interface ReferredVisitsCallback {
        void showReferredData(ReferredData data);

        void showVisits(List<HistoryVisits> visits);
    }
}
