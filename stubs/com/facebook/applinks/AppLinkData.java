// Stand-in for the Facebook SDK's AppLinkData (deferred app links), which can't be had here: no
// deferred link is ever found, so a fetch reports null.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {

    /** The referral data of the link. */
    public Object d;

    private Uri targetUri;

    public Uri getTargetUri() {
        return targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        handler.onDeferredAppLinkDataFetched(null);
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
