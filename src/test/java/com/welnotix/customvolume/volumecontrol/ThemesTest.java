/*
 * For each theme index the test shows the editor's preview and checks its class, then taps every
 * view in it. Next it saves the index under key_theme, starts the service, presses volume up and
 * checks the overlay's class and visibility. It then taps the overlay's views, pressing volume up
 * before each tap, and checks that the overlay goes away once the keys stop. The whole pass runs
 * once for each of the two panelSide values. A second test checks slider icons, number labels and
 * the real stream volume after key presses and drags. All timing comes from the main looper's
 * simulated clock through idle, so nothing waits in real time.
 */
package com.welnotix.customvolume.volumecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;
import com.welnotix.customvolume.volumecontrol.service.MyAccessibilityService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every theme's preview (in the editor) and overlay (from the service) builds and answers touches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemesTest {
    // Per theme index: the editor's preview class and the service's overlay class.
    static final String[][] THEMES = {
        {"app.volume13.SoundProfilePanel", "app.volume13.VolumePanel"},
        {"animation.RingerMenuView", "animation.VolumePanel"},
        {"app.volume.panel2.VolumePanel", "app.volume.panel2.VolumePanel2"},
        {"volume.panel.VolumePanelLayout", "volume.panel.VolumePanel"},
        {"app.ui.panel.QuickPanelLayout", "app.ui.panel.VolumePanelView"},
        {"app.volume15.VolumePanel", "app.volume15.VolumePanel2"},
        {"app.volume6.VolumePanel", "app.volume6.VolumeControlView"},
        {"app.volume8.CompactVolumePanel", "app.volume8.VolumePanel"},
        {"app.volume11.SoundPanel", "app.volume11.VolumePanel"},
        {"app.volume16.RingerControlPanel", "app.volume16.VolumeControlPanel"},
        {"panel.ControlPanel", "panel.VolumePanel"},
        {"ui.volume4.VolumePanelView", "ui.volume4.VolumePanelView2"},
        {"app.volume5.RingerMenuLayout", "app.volume5.VolumeControlView"},
        {"app.volume18.VolumePanel", "app.volume18.VolumePanel2"},
        {"volume.ui.ControlPanel", "volume.ui.VolumePanel"},
        {"ui.panel.VolumePanel", "ui.panel.VolumePanel2"},
        {"app.volume.SoundProfileView", "app.volume.VolumeView"},
        {"app.ui.volume2.ControlPanelView", "app.ui.volume2.VolumePanel"},
        {"volume.panel2.SoundPanelView", "volume.panel2.VolumePanelView"},
        {"app.ui.cards.ThemeCardLayout", "app.ui.cards.VolumePanel"},
        {"app.volume9.VolumePanel", "app.volume9.VolumeMenuView"},
        {"app.volume7.ControlPanel", "app.volume7.VolumeControlView"},
        {"app.control.ControlPanel", "app.control.VolumeControlView"},
        {"app.volume10.VolumePanelLayout", "app.volume10.VolumePanelView"},
        {"app.ui.controls.ControlPanel", "app.ui.controls.VolumePanelView"},
        {"app.volumepanel2.VolumePanel", "app.volumepanel2.VolumePanelView"},
        {"app.volume.panel3.VolumeControlPanel", "app.volume.panel3.VolumePanelView"},
        {"ui.control.ControlPanel", "ui.control.VolumePanel"},
        {"app.ui.volume3.VolumePanelView", "app.ui.volume3.VolumePanel"},
        {"app.volume19.VolumePanel", "app.volume19.VolumePanel2"},
        {"app.volume2.VolumeControlPanel", "app.volume2.VolumePanel"},
        {"app.volume12.VolumePanel", "app.volume12.VolumePanel2"},
        {"sc.ExpandableSoundPanel", "sc.VolumeWidgetView"},
        {"ui.volume5.VolumePanel", "ui.volume5.VolumePanel2"},
        {"app.volume.ui3.VolumePanel", "app.volume.ui3.VolumePanel2"},
        {"ui.volume.VolumePanelView", "ui.volume.VolumePanel"},
        {"app.volume.panel.SettingsPanel", "app.volume.panel.VolumePanelView"},
        {"app.volume.ui.VolumeControlPanel", "app.volume.ui.ExpandableVolumeView"},
        {"app.panel2.VolumePanel", "app.panel2.VolumePanel2"},
        {"app.ui.panel2.VolumePanelLayout", "app.ui.panel2.VolumePanelView"},
        {"ui.volume2.VolumePanelLayout", "ui.volume2.VolumePanelView"},
        {"app.volumepanel.VolumePanel", "app.volumepanel.VolumePanelView"},
        {"volume.controls.VolumePanel", "volume.controls.VolumeControlView"},
        {"app.ui3.ModeSwitcherLayout", "app.ui3.VolumePanel"},
        {"app.volume17.VolumePanel", "app.volume17.VolumePanelView"},
        {"app.volume.ui4.VolumeStackView", "app.volume.ui4.TimedVolumeView"},
        {"app.volume3.SoundPanel", "app.volume3.VolumePanel"},
        {"app.volume4.ControlPanel", "app.volume4.VolumePanel"},
        {"app.panel.VolumeDialogView", "app.panel.VolumePanel"},
    };

    static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every message that falls
        // due. Posted clicks, animations and hide timers only run through this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps every view of the tree in its middle, twice over (to open and close what opens). */
    static void tapAll(View root, Runnable beforeEachTap) {
        // The second round measures and collects the tree again, so views added by the first
        // round's taps are reached and tapping them again can close what they opened.
        for (int round = 0; round < 2; round++) {
            // The tree is measured within the 720 by 1280 pixel screen and laid out by hand, so
            // every view has a size and a middle point, whether or not a window has laid it out.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            // The list is fixed before any tap, so views added by a tap in this round wait for the
            // next round.
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View view : views) {
                // The service pass presses volume up here, so each tap comes right after a key
                // press.
                beforeEachTap.run();
                long t = SystemClock.uptimeMillis();
                // The point is in the view's own coordinates, because the event goes straight to
                // that view and not through the root. A 200 by 80 view is tapped at (100, 40).
                float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
                MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
                MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
                view.dispatchTouchEvent(down);
                // 100 ms between down and up is well under the long-press timeout, so the gesture
                // counts as a tap.
                idle(100);
                view.dispatchTouchEvent(up);
                // This idle lets the click and any animation it starts run before the next view is
                // tapped, since the view can post its click rather than run it at once.
                idle(600);
            }
        }
    }

    static void collect(View view, List<View> out) {
        // Pre-order depth-first, so a parent is tapped before its children.
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void everyThemePreviewsAndShowsFromTheService() {
        // The same application object is cast to MyApplication below to set panelSide.
        Context context = (Context) org.robolectric.RuntimeEnvironment.getApplication();
        // One editor and one service instance are reused for every theme and both sides, so state
        // carried from one theme into the next is exercised too.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        MyAccessibilityService service = Robolectric.setupService(MyAccessibilityService.class);
        // Failures are gathered instead of thrown, so a single run reports every broken theme and
        // side.
        List<String> failures = new ArrayList<>();
        // Sides 0 and 1 are the two panelSide values set on the application below.
        for (int side = 0; side < 2; side++) {
            ((MyApplication) context).panelSide = side;
            for (int theme = 0; theme < THEMES.length; theme++) {
                try {
                    editor.showPage(theme);
                    idle(500);
                    // Column 0 of THEMES is the preview class that showPage must produce for this
                    // index.
                    assertEquals(THEMES[theme][0], editor.currentPage.getClass().getName());
                    // The preview needs nothing before its taps.
                    tapAll(editor.currentPage, () -> { });

                    // Column 1 is the overlay class the service must build for the same index.
                    assertEquals(THEMES[theme][1], showAndPressUp(service, theme).getClass().getName());
                    assertTrue(MyAccessibilityService.running);
                    assertEquals(View.VISIBLE, service.overlayView.panel.getVisibility());
                    // Without a key press before each tap, the overlay could hide partway through
                    // the taps.
                    tapAll(service.overlayView.panel, () -> pressVolumeUp(service));
                    // Two seconds with no key press must be enough for the overlay's timer to hide
                    // it and clear running.
                    idle(2000);
                    assertTrue("overlay hides after the timer", !MyAccessibilityService.running);
                } catch (Throwable e) {
                    // Keeps only frames from the app's own code, skipping platform, test-library
                    // and JDK packages, so the report points at the failing theme code.
                    StringBuilder where = new StringBuilder();
                    for (StackTraceElement el : e.getStackTrace()) {
                        if (!el.getClassName().startsWith("android") && !el.getClassName().startsWith("org.")
                                && !el.getClassName().startsWith("java") && !el.getClassName().startsWith("sun")
                                && !el.getClassName().startsWith("jdk") && !el.getClassName().startsWith("com.android")) {
                            where.append(" at ").append(el);
                            // Frames are added until the text passes 300 characters, so the last
                            // frame may run a little past that.
                            if (where.length() > 300) break;
                        }
                    }
                    failures.add("side " + side + " theme " + theme + ": " + e + where);
                    // Clearing the static flag keeps a failed theme's overlay from making the next
                    // theme's running check pass.
                    MyAccessibilityService.running = false;
                }
            }
        }
        // The message gives the count and one line per failed side and theme, and the test passes
        // only when the list is empty.
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    static Bitmap shown(ImageView icon) {
        // The icon must hold a BitmapDrawable, or the cast throws.
        return ((BitmapDrawable) icon.getDrawable()).getBitmap();
    }

    /**
     * Down, move and up all land at x = 1 and height y at the same instant, which sets the slider
     * to the value at that height. In the test y = 0 gives the maximum and y = 10000, past the
     * bottom, gives 0.
     */
    static void drag(View slider, float y) {
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, y, 0));
    }

    /** Shows the theme's overlay from the service and presses volume up once. */
    static View showAndPressUp(MyAccessibilityService service, int theme) {
        // commit writes synchronously, so the theme index is stored before the service reads it in
        // the next call.
        service.getSharedPreferences("SharedPreferences", 0).edit().putInt("key_theme", theme).commit();
        // Calls the service's start handler directly with the volume_update action and start id 1,
        // with no real start request.
        service.onStartCommand(new Intent("volume_update"), 0, 1);
        // Lets the work posted by the start handler run before the key press.
        idle(600);
        pressVolumeUp(service);
        // The panel's runtime class shows which theme's overlay was built.
        return service.overlayView.panel;
    }

    static void pressVolumeUp(MyAccessibilityService service) {
        long t = SystemClock.uptimeMillis();
        // The down event must be consumed, which keeps the system from handling volume up itself;
        // the up event's result is not checked.
        assertTrue(service.onKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0)));
        service.onKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, 0));
        // Lets the overlay react to the press before the caller inspects it.
        idle(300);
    }

    @Test
    public void sliderIconsAndLabelsFollowKeysAndDrags() {
        AudioManager audio = (AudioManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Music starts at 7, so the volume-up press in showAndPressUp leaves it above 0 and the
        // speaker icon, not the muted one, is expected.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        MyAccessibilityService service = Robolectric.setupService(MyAccessibilityService.class);

        // A key press above 0 shows the speaker, not the muted one.
        app.volume.panel2.VolumePanel2 theme2 = (app.volume.panel2.VolumePanel2) showAndPressUp(service, 2);
        // assertSame requires the slider's own onBitmap instance, not only a bitmap with the same
        // pixels.
        assertSame(theme2.volumeSlider.onBitmap, shown(theme2.volumeSlider.getImg()));
        app.volume9.VolumeMenuView theme20 = (app.volume9.VolumeMenuView) showAndPressUp(service, 20);
        // Theme index 20 has two sliders, and both must show their on icon after one key press.
        assertSame(theme20.mainWelroFen.onBitmap, shown(theme20.mainWelroFen.icon));
        assertSame(theme20.topSliderCard.onBitmap, shown(theme20.topSliderCard.icon));

        // A drag sets the icon and the number label; the ring slider at 0 sets the ringer to vibrate.
        app.ui.volume3.VolumePanel theme28 = (app.ui.volume3.VolumePanel) showAndPressUp(service, 28);
        // Dragging to the top, y = 0, must raise the real music stream to its maximum.
        drag(theme28.musicSlider.getSeekbarTheme(), 0);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The number label shows the raw stream volume, so at a maximum of 15 it reads "15".
        assertEquals(String.valueOf(max), theme28.musicSlider.getTextView().getText().toString());
        // sameAs compares size, config and pixels, since the shown bitmap need not be the object
        // that loadIcon returns.
        assertTrue(shown(theme28.musicSlider.getImg()).sameAs(theme28.loadIcon("volume_white")));
        drag(theme28.ringSlider.getSeekbarTheme(), 10000);
        // A drag far below the slider sets the ring slider to 0.
        assertEquals("0", theme28.ringSlider.getTextView().getText().toString());
        assertTrue(shown(theme28.ringSlider.getImg()).sameAs(theme28.loadIcon("not_white_off")));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }
}
