/*
 * Static helpers bundle small call sequences (string building, parcel writes, a protobuf field
 * descriptor, a one-pair map, time arithmetic, a composable invocation) beside a feature-manager
 * callback c. When enabled, c installs a new crashreport.c wrapping the current default uncaught
 * exception handler, under a lock and only if none is stored yet. Then, if CrashShield is on, it
 * turns each listed report file whose report passes a() into a graph request and runs all of them
 * as one batch, and finally checks ThreadCheck. Disabling does nothing.
 */
package androidx.compose.animation;

import android.os.Parcel;
import android.util.Log;
import android.widget.TextView;

import androidx.compose.runtime.S0;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.util.UserCacheManager;
import com.facebook.GraphRequest;
import com.google.android.gms.internal.gtm.zzuq;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class H implements OnCompleteListener, com.facebook.internal.n.a {
    public static int a(int value, int first, int second, int third) {
        return zzuq.zzD(value) + first + second + third;
    }

    public static long b(TimeUnit hoursUnit, long hoursValue, TimeUnit minutesUnit, long total) {
        // Removes the whole hours from a minute total: with hoursUnit MINUTES, hoursValue 150,
        // minutesUnit HOURS and total 150, toHours gives 2, toMinutes gives 120, and the result is
        // 30.
        return total - minutesUnit.toMinutes(hoursUnit.toHours(hoursValue));
    }

    public static FieldDescriptor d(int tag, FieldDescriptor.Builder builder) {
        // The tag is attached as an AtProtobuf property, which the Firebase proto encoder reads as
        // the field number.
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static StringBuilder e(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static Map f(String key, String value) {
        // Kotlin's mapOf with a single pair returns a read-only one-entry map.
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(key, value));
    }

    public static void g(int changed, androidx.compose.runtime.internal.a content, S0 scope, androidx.compose.runtime.j composer, int endKey) {
        // changed is boxed because content is invoked through a generic three-argument call; e
        // with endKey runs only after content returns.
        content.invoke(scope, composer, Integer.valueOf(changed));
        composer.e(endKey);
    }

    public static void h(Parcel parcel, int first, Integer second) {
        parcel.writeInt(first);
        // second is unboxed for writeInt, so a null Integer throws NullPointerException after
        // first has already been written.
        parcel.writeInt(second);
    }

    public static void i(UserCacheManager manager, CommonParams.Builder builder, String value) {
        // The key is the manager's token as read at call time.
        builder.add(manager.getToken(), value);
    }

    public static void j(StringBuilder builder, String suffix, TextView view) {
        builder.append(suffix);
        view.setText(builder.toString());
    }

    @Override
    public void c(boolean enabled) {
        com.facebook.internal.instrument.crashreport.c handler;
        if (enabled) {
            // Holding the lock makes the check of the static handler field and its assignment one
            // step, so two enabling calls cannot both install a handler.
            synchronized (com.facebook.internal.instrument.crashreport.c.b_4) {
                com.facebook.l sdk = com.facebook.l.a_4;
                // This call runs on every enable, even when a handler is already installed.
                if (com.facebook.A.b()) {
                    com.facebook.internal.instrument.crashreport.c.a.a();
                }
                handler = com.facebook.internal.instrument.crashreport.c.c;
                // A second enable only logs a warning and leaves the stored handler and the
                // default handler unchanged.
                if (handler != null) {
                    Log.w("com.facebook.internal.instrument.crashreport.c", "Already enabled!");
                } else {
                    // The new handler is built around the current default handler, then stored in
                    // the static field before being made the default.
                    handler = new com.facebook.internal.instrument.crashreport.c(Thread.getDefaultUncaughtExceptionHandler());
                    com.facebook.internal.instrument.crashreport.c.c = handler;
                    Thread.setDefaultUncaughtExceptionHandler(handler);
                }
            }
            com.facebook.internal.n featureManager = com.facebook.internal.n.a_4;
            if (com.facebook.internal.n.b(com.facebook.internal.n.b.CrashShield)) {
                // This static flag is set before the report files are handled; the crashshield
                // flag below is set only after.
                com.payu.upisdk.util.a.b_4 = true;
                // Report files are gathered only when A.b() is true and T.x() is false; otherwise
                // the CrashShield branch only sets the two flags.
                if (com.facebook.A.b() && !com.facebook.internal.T.x()) {
                    File directory = com.google.android.play.core.integrity.d.t();
                    File[] files;
                    // A null directory and a null listing both become an empty array, so the loop
                    // simply does no work.
                    if (directory == null) {
                        files = new File[0];
                    } else {
                        // Only files accepted by the e filter are listed.
                        files = directory.listFiles(new com.facebook.internal.instrument.e());
                        if (files == null) {
                            files = new File[0];
                        }
                    }
                    ArrayList<GraphRequest> requests = new ArrayList<>();
                    for (File file : files) {
                        // Each file is parsed through b.a.c, and files whose report fails a() get
                        // no request.
                        com.facebook.internal.instrument.b report = com.facebook.internal.instrument.b.a.c(file);
                        if (report.a()) {
                            JSONObject jSONObject = new JSONObject();
                            // A JSONException while building the payload drops only that file's
                            // request; the loop goes on with the next file.
                            try {
                                jSONObject.put("crash_shield", report.toString());
                                String tag = GraphRequest.j;
                                // The path is the value of l.b() followed by /instruments, and the
                                // callback a is built around the same report.
                                requests.add(GraphRequest.c.h(null, String.format("%s/instruments", Arrays.copyOf(new Object[]{com.facebook.l.b()}, 1)), jSONObject, new com.facebook.internal.instrument.a(report)));
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                    // When no file produced a request nothing is sent, so no empty batch is
                    // executed.
                    if (!requests.isEmpty()) {
                        com.facebook.p batch = new com.facebook.p(requests);
                        String tag = GraphRequest.j;
                        com.facebook.internal.U.e(batch);
                        // The batch is passed to U.e and then handed to the executor from l.d().
                        new com.facebook.o(batch).executeOnExecutor(com.facebook.l.d(), new Void[0]);
                    }
                }
                com.facebook.internal.instrument.crashshield.a.b_4 = true;
            }
            com.facebook.internal.n threadCheckManager = com.facebook.internal.n.a_4;
            if (com.facebook.internal.n.b(com.facebook.internal.n.b.ThreadCheck)) {
                // For ThreadCheck only the static a is read into a local.
                int threadCheck = com.facebook.internal.instrument.threadcheck.a.a;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
    }
}
