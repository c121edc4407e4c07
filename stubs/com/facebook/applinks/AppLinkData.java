// Stand-in for the Facebook SDK's AppLinkData (deferred app links), which can't be had here: no
// deferred link is ever found, so a fetch reports null unless a test set deferredLink.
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

    /** For tests only: the link the next fetch reports. */
    public static Uri deferredLink;

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        AppLinkData data = null;
        if (deferredLink != null) {
            data = new AppLinkData();
            data.targetUri = deferredLink;
            deferredLink = null;
        }
        handler.onDeferredAppLinkDataFetched(data);
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
