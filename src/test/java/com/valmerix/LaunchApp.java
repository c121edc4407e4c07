package com.valmerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a returning user does: the manifest's launcher, then each screen it opens in
 * turn. Writes target/screen.png and prints the visible texts. Run: mvn -q test -Dtest=LaunchApp
 * The replacement backend (stubs/com/valmerix/backend) is started first and the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {

    /** The seed data's returning user, whose token the app has saved from an earlier sign-in. */
    public static final String RETURNING_USER_TOKEN = "token-asha";

    /** Starts the app as the returning user (LaunchApp.RETURNING_USER_TOKEN saved); see launch(String). */
    public static Activity launch() {
        return launch(RETURNING_USER_TOKEN);
    }

    /**
     * Starts the launcher Activity with the given token saved (null: a new user, nothing saved) and
     * follows the screens it opens; returns the one that stays.
     */
    public static Activity launch(String token) {
        android.content.Context context = context();
        if (token != null) new com.valmerix.util.UserCacheManager(context).saveToken(token);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        Intent intent = main.setClassName(context, found.get(0).activityInfo.name);
        Activity activity = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            activity = start(intent);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
            // The latest start is the screen on top (a refused token's sign-in may follow home at once); earlier ones are left behind.
            shadowOf(activity).clearNextStartedActivities();
        }
        // Lets the screens' background tasks (home's update check) finish and answer, as they do just after start.
        java.util.concurrent.FutureTask<Void> started = new java.util.concurrent.FutureTask<>(() -> null);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(started);
        try {
            started.get(5, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static android.content.Context context() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        System.out.println("Backend: " + backend.server.baseUrl());
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        for (String text : visibleTexts(root)) System.out.println("  " + text);
    }
}
