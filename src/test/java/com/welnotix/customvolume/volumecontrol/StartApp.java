/*
 * Each screen is built through create, start and resume with the test runner's paused main looper,
 * then given three seconds of simulated time before its decor view is drawn. The next screen is
 * found from the intent the current one started, so the walk follows only what the app itself
 * launches. It stops when a screen starts nothing or after five screens, which also ends a loop
 * between screens that start each other.
 */
package com.welnotix.customvolume.volumecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app from the manifest's launcher activity, lets each screen run
 * its course and saves a PNG of each screen it shows under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, so a second run still writes into
        // it.
        dir.mkdirs();
        Class<? extends Activity> screen = AppStartTest.launcherActivity();
        for (int n = 1; screen != null && n <= 5; n++) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Runs every message due within three seconds, so a screen that starts the next one
            // after a short delay has done so before the check below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Numbering the files by step keeps them in visiting order even when the same activity
            // class shows up twice.
            save(activity.getWindow().getDecorView(), new File(dir, n + "-" + screen.getSimpleName() + ".png"));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A null intent ends the loop, and otherwise the component's class name is loaded and
            // must be an Activity subclass.
            screen = next == null ? null : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        }
    }

    private static void save(View view, File file) throws Exception {
        // The bitmap takes the decor view's laid-out size, which follows the configured 360 by 640
        // dp screen at xhdpi, so 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
