/*
 * Plain platform dialog that shows the scan result as its title and forwards its dismissal to a
 * DismissListener.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The result of a gym entry or exit read by QR (access granted, denied or an error), shown over
 * the scanner; closing it tells the DismissListener, which then accepts the next scan.
 */
public class InputOutputResultDialog extends Dialog {

    public InputOutputResultDialog(Context context, String message, final DismissListener listener) {
        super(context);
        setTitle(message);
        // Every dismissal calls the listener, whether from the back key, a touch outside or
        // dismiss(); the listener must not be null, as it is called without a check.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
    }

    public interface DismissListener {
        void onDismiss();
    }
}
