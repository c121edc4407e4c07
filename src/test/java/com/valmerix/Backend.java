package com.valmerix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.android.wonderslate.appinapp.data.remote.ApiConstants;
import com.valmerix.backend.ReplacementServer;
import androidx.lifecycle.ViewModelProvider;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;

/** Runs the replacement backend with its seed data for one test and points the app at it. */
public class Backend extends ExternalResource {

    public ReplacementServer server;

    @Override
    protected void before() throws Exception {
        // Each test has a new Application, but lifecycle's AndroidViewModelFactory keeps the first
        // one given to it, so view models would read an earlier test's preferences: drop it.
        Field kept = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        kept.setAccessible(true);
        kept.set(null, null);
        server = ReplacementServer.start(ReplacementServer.SEED);
        ApiConstants.baseUrl = server.baseUrl();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main thread's work until the condition holds; fails after 5 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }
}
