// Stand-in for the Facebook SDK's FacebookDialogFragment; compile-only.
package com.facebook.internal;

import androidx.fragment.app.DialogFragment;

public class FacebookDialogFragment extends DialogFragment {
}
