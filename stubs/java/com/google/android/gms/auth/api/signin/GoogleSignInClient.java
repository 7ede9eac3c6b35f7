// Stand-in for play-services-auth's GoogleSignInClient (Google sign-in needs Google Play services, which this host lacks): the sign-in screen's intent for the options' scopes, and revoking the app's access.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class).putStringArrayListExtra(SignInActivity.SCOPES, options.scopes);
    }

    // The account signs out and every scope it granted the app is taken back.
    public Task<Void> revokeAccess() {
        // The sign-out and revoke finish at once and the task is already complete. In the library,
        // revoking goes through Google's servers and the task completes later.
        GoogleSignIn.store(context).edit().clear().apply();
        return Tasks.forResult(null);
    }
}
