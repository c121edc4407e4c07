// Stand-in for a shrunk Play integrity type (n); compile-only.
package com.google.android.play.core.integrity;

public class n {
}
