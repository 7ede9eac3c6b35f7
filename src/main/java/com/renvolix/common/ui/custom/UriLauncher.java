/*
 * Click callback that opens targetUri with an ACTION_VIEW intent, started from the owning
 * WantMoreView's context. The clicked view passed to invoke is ignored.
 */
package com.renvolix.common.ui.custom;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.LambdaBase;
import unnamed.Logger;
import unnamed.OneArgCallback;
import unnamed.StringConcat;
import unnamed.Unit;

public final class UriLauncher extends LambdaBase implements OneArgCallback {
    public final String targetUri;
    public final WantMoreView wantMoreView;

    public UriLauncher(String targetUri, WantMoreView wantMoreView) {
        super(1);
        this.targetUri = targetUri;
        this.wantMoreView = wantMoreView;
    }

    @Override
    public Object invoke(Object clickedView) {
        try {

            Uri uri = Uri.parse(this.targetUri);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Context context = this.wantMoreView.getContext();

            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {

            // Only a missing handler activity is caught and logged as a warning. Any other
            // exception thrown while starting propagates to the caller.
            Logger.INSTANCE.warn(StringConcat.concat("WantMoreView: Activity not found for URI[", this.targetUri, "]"));
        }

        // Unit.INSTANCE is returned on both paths, so the result does not reveal whether the
        // launch worked.
        return Unit.INSTANCE;
    }
}
