// Stand-in for WorkManager's ConstraintTrackingWorker: its lock (c_3), "constraints changed" flag (d)
// and result future (e: i sets the result, k follows another future); compile-only.
package androidx.work.impl.workers;

import androidx.work.m;
import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    public final Object c_3 = new Object();
    public volatile boolean d;
    public final Result e = new Result();

    public static final class Result {
        public Object value;

        public boolean i(m.a result) {
            value = result;
            return true;
        }

        public boolean k(ListenableFuture<m.a> future) {
            value = future;
            return true;
        }
    }
}
