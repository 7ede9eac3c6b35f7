/*
 * Contract for a source that hands one DataInfoFrameworkType1 to a caller through a callback.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface FirstInfoSource {

    interface Callback {
        void showInfo(DataInfoFrameworkType1 infoDataFw);

    }

    void load(Callback callback);
}
