// Stand-in for play-services-auth's GoogleSignInAccount (Google sign-in needs Google Play services, which this host lacks): a signed-in Google account and the scopes it granted.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class GoogleSignInAccount {
    final String email;
    final Set<Scope> grantedScopes;

    GoogleSignInAccount(String email, Set<Scope> grantedScopes) {
        this.email = email;
        this.grantedScopes = grantedScopes;
    }
}
