/*
 * Drives EditActivity on a fixed 360x640dp xhdpi screen and checks its effects through three
 * channels. These are the MyApplication fields, the stored preferences, and the intents sent to
 * MyAccessibilityService, which serviceAction reads one at a time. A null action means the editor
 * left the service alone. The premium state is flipped with PremiumHelper's test switch.
 */
package com.welnotix.customvolume.volumecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;
import com.welnotix.customvolume.volumecontrol.activity.permission.PermissionActivity;
import com.welnotix.customvolume.volumecontrol.service.MyAccessibilityService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.SharedPrefs;
import premium.PremiumHelper;

/** The editor: start/stop with its permission steps, the theme list, and the panel's place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorTest {
    MyApplication app;
    SharedPreferences prefs;

    @Before
    public void start() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // This is the preference file that the theme list writes key_theme and key_theme_pos into.
        prefs = app.getSharedPreferences("SharedPreferences", 0);
    }

    @After
    public void unpaid() {
        // Clearing premium after every test keeps a paid state from carrying into the next one.
        PremiumHelper.setActivePurchaseForTest(false);
    }

    EditActivity editor() {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        // Idling runs posted work, such as the theme list's first layout, before any view is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    String serviceAction() {
        Intent sent = shadowOf(app).getNextStartedService();
        // Returns null once every started service intent has been consumed.
        if (sent == null) {
            return null;
        }
        // Every service intent must target the accessibility service; only its action is passed
        // back.
        assertEquals(MyAccessibilityService.class.getName(), sent.getComponent().getClassName());
        return sent.getAction();
    }

    static String button(EditActivity editor) {
        return ((TextView) editor.findViewById(R.id.tv_btn)).getText().toString();
    }

    @Test
    public void stopAndStartGoThroughThePermissionSteps() {
        EditActivity editor = editor();
        // The editor opens in the running state, so its button offers Stop.
        assertEquals(editor.getString(R.string.stop_uppercase), button(editor));
        editor.findViewById(R.id.btn_start_stop).performClick();
        assertEquals("volume_pause", serviceAction());
        // pausedState 1 marks the app as stopped, and 0 marks it as running.
        assertEquals(1, app.pausedState);
        assertEquals(editor.getString(R.string.start_uppercase), button(editor));

        // The first start explains the permissions; OK waits for the tick.
        editor.findViewById(R.id.btn_start_stop).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK stays disabled until the checkbox is ticked.
        assertFalse(dialog.findViewById(R.id.ok_check_per).isEnabled());
        dialog.findViewById(R.id.cb).performClick();
        dialog.findViewById(R.id.ok_check_per).performClick();
        assertTrue(SharedPrefs.readBoolean(app, "check_show_permission"));
        // The permission screen is opened for a result, and that result decides whether the
        // service starts.
        Intent asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());

        shadowOf(editor).receiveResult(asked, Activity.RESULT_CANCELED, null);
        // A cancelled result sends nothing and leaves the editor stopped.
        assertNull(serviceAction());
        assertEquals(1, app.pausedState);
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals("volume_start", serviceAction());
        assertEquals(0, app.pausedState);
        assertEquals(editor.getString(R.string.stop_uppercase), button(editor));

        // With every grant in place, Start needs no screen.
        editor.findViewById(R.id.btn_start_stop).performClick();
        // This click stops the service again; its pause action is consumed unchecked so that the
        // next read sees only the start.
        serviceAction();
        PermissionTest.grantNotificationPolicy(app);
        PermissionTest.grantAccessibility(app);
        editor.findViewById(R.id.btn_start_stop).performClick();
        assertEquals("volume_start", serviceAction());
        // No pending activity-for-result means the permission screen was skipped.
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        assertEquals(0, app.pausedState);
    }

    /**
     * Theme rows are recycled, so the list is scrolled to the position and laid out before its
     * view holder is looked up. Without that, a position off screen would have no holder.
     */
    static void clickTheme(EditActivity editor, int position) {
        RecyclerView list = editor.listFragment.themeRecyclerLayout.getRecyclerView();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void choosingAThemePreviewsAndAppliesIt() {
        EditActivity editor = editor();
        // The adapter holds 49 themes; positions 0, 5 and 37 below are indexes into this list.
        assertEquals(49, editor.listFragment.themeAdapter.getItemCount());
        clickTheme(editor, 37);
        // An applied theme stores the same index under both keys.
        assertEquals(37, prefs.getInt("key_theme", 0));
        assertEquals(37, prefs.getInt("key_theme_pos", 0));
        // The chosen theme's panel becomes the editor's page. Index 37 maps to VolumeControlPanel,
        // 0 to SoundProfilePanel, and 5 to volume15's VolumePanel.
        assertEquals(app.volume.ui.VolumeControlPanel.class, editor.currentPage.getClass());
        assertEquals(editor.currentPage, editor.volumeContainer.getChildAt(0));
        assertEquals("volume_update", serviceAction());

        clickTheme(editor, 5);
        // Index 5 is locked for an unpaid user, so key_theme keeps 37 and no update reaches the
        // service.
        assertEquals("a locked theme is not applied", 37, prefs.getInt("key_theme", 0));
        assertNull(serviceAction());

        // While stopped, a theme is only previewed and stored.
        app.pausedState = 1;
        clickTheme(editor, 0);
        assertEquals(app.volume13.SoundProfilePanel.class, editor.currentPage.getClass());
        // The default of -1 proves that 0 was actually written and is not just missing.
        assertEquals(0, prefs.getInt("key_theme", -1));
        assertNull(serviceAction());

        PremiumHelper.setActivePurchaseForTest(true);
        // A fresh editor opens on the panel of the stored theme 0.
        EditActivity paid = editor();
        assertEquals(app.volume13.SoundProfilePanel.class, paid.currentPage.getClass());
        clickTheme(paid, 5);
        // Once paid, the same index 5 that was locked before is applied and stored.
        assertEquals(5, prefs.getInt("key_theme", 0));
        assertEquals(app.volume15.VolumePanel.class, paid.currentPage.getClass());
    }

    @Test
    public void settingsTabPlacesThePanelAndNudgesTheVolume() {
        EditActivity editor = editor();
        // Tab 1 is the settings page; idling lets the pager settle before its views are used.
        editor.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editor.viewPager.getCurrentItem());

        editor.findViewById(R.id.pos_right).performClick();
        // Right sets panelSide to 1 and stores key_position_status_lf as true, the same flag
        // AppStartTest reads back at start.
        assertEquals(1, app.panelSide);
        assertTrue(SharedPrefs.readBoolean(app, "key_position_status_lf"));
        assertFalse(editor.findViewById(R.id.pos_right).isEnabled());
        assertEquals("volume_update", serviceAction());
        editor.findViewById(R.id.pos_center).performClick();
        // Centre sets verticalPosition to 3 and stores key_position_status_cd.
        assertEquals(3, app.verticalPosition);
        assertTrue(SharedPrefs.readBoolean(app, "key_position_status_cd"));
        assertEquals("volume_update", serviceAction());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Music starts at 5 so a one-step change can be seen: up gives 6, and down later returns
        // it to 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        editor.findViewById(R.id.volume_up).performClick();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // While running, a volume button also sends volume_up_down so that the service shows its
        // panel.
        assertEquals("volume_up_down", serviceAction());

        // While stopped, the choice is stored and the service is left alone.
        app.pausedState = 1;
        editor.findViewById(R.id.pos_left).performClick();
        assertEquals(0, app.panelSide);
        assertFalse(SharedPrefs.readBoolean(app, "key_position_status_lf"));
        editor.findViewById(R.id.volume_down).performClick();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNull(serviceAction());
    }
}
