package com.valmerix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.android.wonderslate.appinapp.data.remote.ApiConstants;
import com.valmerix.backend.ReplacementServer;
import com.valmerix.retrofit2.RestClient;
import androidx.lifecycle.ViewModelProvider;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.junit.rules.ExternalResource;
import retrofit2.Retrofit;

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
        settle();
        server.stop();
    }

    /**
     * Lets the requests that a test left running finish and their answers run on this test's
     * screens; a request failed by the stop would answer into the next test's main looper instead.
     */
    private static void settle() {
        try {
            Object handler = Proxy.getInvocationHandler(RestClient.getApiService());
            Retrofit retrofit = null;
            for (Field field : handler.getClass().getDeclaredFields()) {
                if (field.getType() == Retrofit.class) {
                    field.setAccessible(true);
                    retrofit = (Retrofit) field.get(handler);
                }
            }
            Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            await(() -> calls.runningCallsCount() == 0);
            // An answer observed on the main thread is posted just after its call ends.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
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
