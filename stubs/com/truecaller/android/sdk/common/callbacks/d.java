// Stand-in for a shrunk Truecaller SDK callback; compile-only.
package com.truecaller.android.sdk.common.callbacks;

public interface d {
  void d(boolean value);
}
