/*
 * Runs MyAccessibilityService directly: key events go to onKeyEvent, and commands arrive as
 * intents through onStartCommand. Results are read from AudioManager, the window manager's
 * attached views, the overlay's panel and the static running flag. Time moves only through
 * ThemesTest.idle, so the hide timer and key repeat can be checked exactly. Each test starts with
 * music at 5 on a fixed 360x640dp xhdpi screen.
 */
package com.welnotix.customvolume.volumecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.welnotix.customvolume.volumecontrol.service.MyAccessibilityService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The accessibility service: volume keys change the music stream and show the theme's own panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceTest {
    MyApplication app;
    AudioManager audio;
    MyAccessibilityService service;

    @Before
    public void start() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Music at 5 leaves room to step both up and down.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        service = Robolectric.setupService(MyAccessibilityService.class);
    }

    @After
    public void stop() {
        // running is static, so it would otherwise carry over into the next test.
        MyAccessibilityService.running = false;
    }

    /**
     * Builds a fresh key event stamped with the current uptime; the return value is whether the
     * service consumed the key.
     */
    boolean key(int action, int code) {
        long t = SystemClock.uptimeMillis();
        return service.onKeyEvent(new KeyEvent(t, t, action, code, 0));
    }

    java.util.List<View> windowViews() {
        // These are the views attached through the service's window manager, as recorded by
        // Robolectric's shadow.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    int musicLevel() {
        // The cast assumes the default theme shows volume13's VolumePanel.
        return ((app.volume13.VolumePanel) service.overlayView.panel).musicSlider.getAndroidSeekbar().getPos();
    }

    @Test
    public void volumeKeyChangesMusicAndShowsThePanelUntilItTimesOut() {
        // Volume keys are consumed on both the down and the up event.
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // One press steps music from 5 to 6.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(MyAccessibilityService.running);
        assertTrue(windowViews().contains(service.overlayView));
        ThemesTest.idle(300);
        assertEquals(View.VISIBLE, service.overlayView.panel.getVisibility());
        assertEquals(6, musicLevel());

        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Counted from the second press, the panel is still shown after 1000ms and gone after
        // 2000ms.
        ThemesTest.idle(1000);
        assertTrue("a press restarts the hide timer", MyAccessibilityService.running);

        ThemesTest.idle(1000);
        assertFalse(MyAccessibilityService.running);
        assertFalse(windowViews().contains(service.overlayView));
        // After hiding, the overlay is detached, but its panel already has children ready for the
        // next press.
        assertTrue("the panel is rebuilt for the next press", service.overlayView.panel.getChildCount() > 0);
        // Counts the Settings.System observers before a full show-and-hide cycle; the same count
        // afterwards means everything registered was also released.
        int observers = observers();
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(MyAccessibilityService.running);
        ThemesTest.idle(2000);
        assertEquals("a tap and its hide leave no observers behind", observers, observers());
    }

    int observers() {
        return Shadows.shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size();
    }

    @Test
    public void otherKeysPassOnAndARotationLeavesTheHiddenPanelHidden() {
        // Other keys are not consumed and show nothing.
        assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(MyAccessibilityService.running);

        // A configuration change while the panel is hidden must not bring it back, even after
        // 3000ms.
        app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        ThemesTest.idle(3000);
        assertFalse(MyAccessibilityService.running);
        assertFalse(windowViews().contains(service.overlayView));

        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // This is checked after a press, once the service has set the window params.
        assertTrue("the panel leaves input focus to the app below",
                (service.params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
    }

    @Test
    public void holdingTheKeyRepeatsAfterHalfASecond() {
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        ThemesTest.idle(400);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ThemesTest.idle(150);
        // A held key starts repeating after about half a second: there is no extra step at 400ms,
        // and the level is above 6 at 550ms.
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 6);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
        int level = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        ThemesTest.idle(100);
        // After release, the level holds over the next 100ms.
        assertEquals("releasing stops the repeat", level, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pausedServiceLetsKeysThroughUntilStartedAgain() {
        // Pause arrives the way the editor sends it, as an intent action.
        service.onStartCommand(new Intent("volume_pause"), 0, 1);
        assertEquals(1, app.pausedState);
        // While paused, volume keys pass on unconsumed and music stays at 5.
        assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(MyAccessibilityService.running);

        service.onStartCommand(new Intent("volume_start"), 0, 2);
        assertEquals(0, app.pausedState);
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(MyAccessibilityService.running);
    }

    @Test
    public void editorButtonsShowThePanelWithoutChangingVolume() {
        // The editor's buttons change the stream themselves, so volume_up_down only shows the
        // panel.
        service.onStartCommand(new Intent("volume_up_down"), 0, 1);
        assertTrue(MyAccessibilityService.running);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    int side() {
        // Resolves relative gravity such as START into LEFT or RIGHT under LTR, keeping only the
        // horizontal bits.
        return Gravity.getAbsoluteGravity(service.params.gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Test
    public void panelFollowsTheChosenThemeSideAndPlace() {
        // Theme 21 is written straight to the preferences, and volume_update makes the service
        // reload it; its panel is volume7's VolumeControlView.
        app.getSharedPreferences("SharedPreferences", 0).edit().putInt("key_theme", 21).commit();
        app.panelSide = 1;
        app.verticalPosition = 2;
        service.onStartCommand(new Intent("volume_update"), 0, 1);
        ThemesTest.idle(600);
        assertEquals(app.volume7.VolumeControlView.class, service.overlayView.panel.getClass());
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // panelSide 1 places the panel on the right, and verticalPosition 2 puts it above the
        // centre with a negative y.
        assertEquals(Gravity.RIGHT, side());
        assertTrue("the default place is above the centre", service.params.y < 0);

        app.panelSide = 0;
        app.verticalPosition = 3;
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(Gravity.LEFT, side());
        // panelSide 0 means left, and verticalPosition 3 centres the panel at y 0; both are read
        // on the next key press without another update.
        assertEquals(0, service.params.y);
    }

    @Test
    public void slidersFollowOtherStreamsAndSetThem() {
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        ThemesTest.idle(300);
        app.volume13.VolumePanel panel = (app.volume13.VolumePanel) service.overlayView.panel;
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);
        // The change is announced on the volume_alarm settings URI, and within 50ms the alarm
        // slider shows 3.
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_alarm"), null);
        ThemesTest.idle(50);
        assertEquals(3, panel.alarmSlider.getAndroidSeekbar().getPos());

        // Dragging the music slider to its top sets the music stream to its maximum.
        ThemesTest.drag(panel.musicSlider.getAndroidSeekbar(), 0);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
