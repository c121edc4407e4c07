// Stand-in for a Facebook SDK internal type (shrunk name q); only named as a parameter type.
package com.facebook.internal;

public final class q {
}
