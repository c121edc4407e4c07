// Stand-in for Google Play services sign-in, which can't be had here: the account chooser it starts
// is not on the device, and an account is read from a result only when the result carries an
// "idToken" extra.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra("idToken");
        if (idToken == null) {
            return Tasks.forException(new IllegalStateException("Google sign-in is not available"));
        }
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }
}
