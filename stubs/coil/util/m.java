// Stand-in for the shrunk coil.util.m: the lock a and the slot b of the shared disk cache.
package coil.util;

import coil.disk.e;

public final class m {
    public static final Object a = new Object();
    public static e b;
}
