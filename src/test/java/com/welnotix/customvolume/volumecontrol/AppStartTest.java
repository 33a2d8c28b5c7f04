/*
 * Starts the app the way the home screen does, by resolving the manifest's launcher activity. It
 * checks the hand-off from splash to home, including a recreation partway through the splash that
 * must not open home twice. Timing is driven by idling Robolectric's main looper against
 * PHSplashActivity.SPLASH_MILLIS. A last test checks that MyApplication.onCreate loads the stored
 * panel place into its fields.
 */
package com.welnotix.customvolume.volumecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.welnotix.customvolume.volumecontrol.activity.HomeActivity;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import org.robolectric.RuntimeEnvironment;

import app.prefs.SharedPrefs;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** The activity that the manifest names as the launcher, as the home screen would start it. */
    static Class<? extends Activity> launcherActivity() throws ClassNotFoundException {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one launcher entry is expected; two would leave the starting activity ambiguous.
        assertEquals(1, found.size());
        // Loading the resolved class name ties the test to the manifest rather than to a
        // hard-coded class.
        return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    }

    @Test
    public void launcherShowsTheSplashThenHome() throws Exception {
        Activity splash = Robolectric.buildActivity(launcherActivity()).setup().get();
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(splash.findViewById(R.id.img_view));
        // Advancing the fake clock by the splash length fires the delayed hand-off without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PHSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once home has been started.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashRecreatedBeforeItsTimeOpensHomeOnce() throws Exception {
        // Robolectric runs the clock along with an animator's frames; without this the progress bar runs it to the splash's end.
        ValueAnimator.setDurationScale(0);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcherActivity()).setup();
        // At 500ms the splash time is not yet up, so the old instance still has its hand-off
        // pending when it is recreated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        splash.recreate();
        // Twice the splash time covers both the old instance's schedule and a full run of the
        // recreated one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * PHSplashActivity.SPLASH_MILLIS));
        assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
        // Started activities are queued, so a second entry here would mean that both instances
        // opened home.
        assertNull("home is opened once", shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void storedPanelPlaceIsLoadedAtStart() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // With nothing stored, the defaults are panelSide 0 and verticalPosition 2.
        assertEquals(0, app.panelSide);
        assertEquals(2, app.verticalPosition);
        SharedPrefs.writeBoolean(app, "key_position_status_lf", true);
        SharedPrefs.writeBoolean(app, "key_position_status_cd", true);
        // onCreate is called again by hand so it rereads the two stored flags.
        // key_position_status_lf moves panelSide to 1, and key_position_status_cd moves
        // verticalPosition to 3.
        app.onCreate();
        assertEquals(1, app.panelSide);
        assertEquals(3, app.verticalPosition);
    }
}
