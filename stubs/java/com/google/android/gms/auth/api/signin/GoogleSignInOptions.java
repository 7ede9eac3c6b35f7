// Stand-in for play-services-auth's GoogleSignInOptions (Google sign-in needs Google Play services, which this host lacks): the scopes a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public class GoogleSignInOptions {
    final ArrayList<String> scopes;

    private GoogleSignInOptions(ArrayList<String> scopes) {
        this.scopes = scopes;
    }

    public static final class Builder {
        private final ArrayList<String> scopes = new ArrayList<>();

        public Builder addExtension(GoogleSignInOptionsExtension extension) {
            for (Scope scope : extension.getImpliedScopes()) {
                scopes.add(scope.getScopeUri());
            }
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new ArrayList<>(scopes));
        }
    }
}
