// Stand-in for WorkManager's ListenableWorker (shrunk name m) and its Result (m.a, success b()); compile-only.
package androidx.work;

public abstract class m {
    public static class a {
        public static a b() {
            return new a();
        }
    }
}
