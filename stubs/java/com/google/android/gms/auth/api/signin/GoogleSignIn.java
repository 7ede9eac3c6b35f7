// Stand-in for play-services-auth's GoogleSignIn (Google sign-in needs Google Play services, which this host lacks): the account signed in on this device and the scopes it granted, kept in the app's preferences; a request for more scopes opens the account chooser (SignInActivity).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    // The account now signs in; the scopes it had granted stay granted beside these.
    static void signIn(Context context, String email, Collection<String> scopes) {
        Set<String> granted = new HashSet<>(scopes);
        if (email.equals(store(context).getString("email", null))) {
            granted.addAll(store(context).getStringSet("scopes", Collections.<String>emptySet()));
        }
        store(context).edit().putString("email", email).putStringSet("scopes", granted).apply();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = store(context).getString("email", null);
        if (email == null) {
            return null;
        }
        Set<Scope> granted = new HashSet<>();
        for (String uri : store(context).getStringSet("scopes", Collections.<String>emptySet())) {
            granted.add(new Scope(uri));
        }
        return new GoogleSignInAccount(email, granted);
    }

    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        return account != null && account.grantedScopes.containsAll(extension.getImpliedScopes());
    }

    // Opens the sign-in screen for the extension's scopes; its answer comes to the fragment's onActivityResult.
    public static void requestPermissions(Fragment fragment, int requestCode, GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder().addExtension(extension).build();
        // The account argument is ignored here, while the library uses that account for the
        // sign-in it asks for.
        fragment.startActivityForResult(getClient(fragment.getActivity(), options).getSignInIntent(), requestCode);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }
}
