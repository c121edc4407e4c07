// Stand-in for the shrunk coil.disk.a: only its nested builder a_2, which takes the cache
// directory and builds a disk cache.
package coil.disk;

import okio.Path;

public final class a {
    public static final class a_2 {
        public Path a;

        public e a() {
            return new e() {
            };
        }
    }
}
