/*
 * Verifies a Google ID token off the main thread and passes the resulting profile to the app's
 * sign-in handling. onPreExecute shows a loading dialog. doInBackground checks the token against
 * the app's web client id and packs email, name, picture, subject and the raw token into a
 * ShareInfo. onPostExecute hides the dialog and either signs in or shows an error toast. The
 * activity is held weakly and checked at each step.
 */
package com.valmerix.asynctask;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.datamodels.ShareInfo;
import com.valmerix.util.CommonUtil;
import com.google.api.client.googleapis.auth.oauth2.GoogleIdToken;
import com.google.api.client.googleapis.auth.oauth2.GoogleIdTokenVerifier;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.Collections;

public final class GoogleAuthTask extends AsyncTask<Void, Void, ShareInfo> {

    /**
     * Shared by every instance; the verifier needs a JSON factory and an HTTP transport to fetch
     * Google's public keys and parse the token.
     */
    public static final GsonFactory JSON_FACTORY = GsonFactory.getDefaultInstance();

    public final WeakReference<Activity> activityRef;

    public final String idToken;

    public static final NetHttpTransport HTTP_TRANSPORT = new NetHttpTransport();

    public GoogleAuthTask(Activity activity, String idToken) {
        this.activityRef = new WeakReference<>(activity);
        this.idToken = idToken;
    }

    @Override
    public final ShareInfo doInBackground(Void... args) {
        WeakReference<Activity> weakReference = activityRef;
        if (weakReference == null || weakReference.get() == null) {
            return null;
        }
        GoogleIdTokenVerifier.Builder builder = new GoogleIdTokenVerifier.Builder(HTTP_TRANSPORT, JSON_FACTORY);
        // The token is accepted only when its audience claim equals this client id.
        builder.setAudience(Collections.singletonList(weakReference.get().getString(StringResources.default_web_client_id)));
        GoogleIdTokenVerifier verifier = builder.build();
        try {
            GoogleIdToken googleIdToken = verifier.verify(idToken);
            // verify returns null when the signature, audience or expiry check fails, which falls
            // through to the null result and the error toast.
            if (googleIdToken != null) {
                GoogleIdToken.Payload payload = googleIdToken.getPayload();
                // Name and picture are read from the payload's claim map and cast to String.
                return new ShareInfo(payload.getEmail(), (String) payload.get("name"), (String) payload.get("picture"), payload.getSubject(), idToken);
            }
        }
        catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(ShareInfo shareInfo) {
        super.onPostExecute(shareInfo);
        // The dialog is hidden before the activity check, so it is dismissed even when the
        // activity is gone.
        LoadingDialog.hide();
        WeakReference<Activity> weakReference = activityRef;
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        if (shareInfo != null) {
            CommonUtil.Companion.handleGoogleSignIn(weakReference.get(), shareInfo.getEmail(), shareInfo.getName(), shareInfo.getImageUrl(), shareInfo.getUserId(), shareInfo.getToken(), true);
        } else {
            Toast.makeText(weakReference.get(), StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        WeakReference<Activity> weakReference = activityRef;
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        LoadingDialog.show(weakReference.get());
    }
}
