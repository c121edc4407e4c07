// Stand-in for the Facebook SDK's WebDialog (its completion listener); compile-only.
package com.facebook.internal;

import android.os.Bundle;
import com.facebook.FacebookException;

public class WebDialog {
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }
}
