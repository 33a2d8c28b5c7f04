/*
 * Walks PermissionActivity through its grants by changing Robolectric's fake system state and then
 * pausing and resuming the screen. The order is write settings, then notification policy access,
 * then the accessibility service. Each row stays dimmed and inert until the one before it holds.
 * The static grant helpers are also used by EditorTest.
 */
package com.welnotix.customvolume.volumecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.RadioButton;

import com.welnotix.customvolume.volumecontrol.activity.permission.PermissionActivity;
import com.welnotix.customvolume.volumecontrol.service.MyAccessibilityService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The permission screen leads through its three grants in order and reports when all hold. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * Android counts the service as enabled when its component, as package/class, is listed in
     * this secure setting.
     */
    static void grantAccessibility(Context context) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                context.getPackageName() + "/" + MyAccessibilityService.class.getName());
    }

    /**
     * Write-settings access is an app-op, set per uid and package; MODE_ERRORED is the denied
     * state.
     */
    static void allowWriteSettings(Context context, boolean allowed) {
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), context.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Before
    public void nothingGranted() {
        // Write settings is reset before each test, so every run starts with no grants.
        allowWriteSettings(RuntimeEnvironment.getApplication(), false);
    }

    static void grantNotificationPolicy(Context context) {
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
    }

    static boolean checked(Activity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void grantsAreAskedInOrderUntilAllHold() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity screen = controller.get();
        // Only the first row starts fully opaque.
        assertEquals(1f, screen.laySystemSet.getAlpha(), 0f);
        // The accessibility row is still dimmed, so clicking it starts nothing.
        assertNull("dimmed rows do nothing", ScreensTest.clickAndGetStarted(screen, R.id.lay_accessibility));
        Intent write = ScreensTest.clickAndGetStarted(screen, R.id.lay_system_set);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, write.getAction());
        // The package: data URI scopes the system settings screen to this app.
        assertEquals("package:" + context.getPackageName(), write.getDataString());

        allowWriteSettings(context, true);
        // Pausing and resuming makes the screen recheck the grants, as it does when the user
        // returns from system settings.
        controller.pause().resume();
        assertTrue(checked(screen, R.id.radio_btn_system_set));
        assertEquals(1f, screen.layDoNotDisturb.getAlpha(), 0f);
        // Clicking the radio button itself also opens the notification policy settings.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, ScreensTest.clickAndGetStarted(screen, R.id.radio_btn_do_not_disturb).getAction());

        grantNotificationPolicy(context);
        controller.pause().resume();
        assertTrue(checked(screen, R.id.radio_btn_do_not_disturb));
        assertEquals(1f, screen.layAccessibility.getAlpha(), 0f);
        Intent accessibility = ScreensTest.clickAndGetStarted(screen, R.id.lay_accessibility);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, accessibility.getAction());
        // The fragment-args extras carry the same package/class string that grantAccessibility
        // writes.
        assertEquals(context.getPackageName() + "/" + MyAccessibilityService.class.getName(),
                accessibility.getBundleExtra(":settings:show_fragment_args").getString(":settings:fragment_args_key"));
        // Two grants out of three are not enough to finish.
        assertFalse(screen.isFinishing());

        grantAccessibility(context);
        controller.pause().resume();
        // Once the third grant holds, the screen finishes by itself with RESULT_OK, which
        // EditorTest feeds back into the editor.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void backWithNothingGrantedAsksFirstAndCancels() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // With nothing granted, Back asks for confirmation first.
        screen.findViewById(R.id.back_per).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_back_per).performClick();
        // Cancel only closes the dialog; the screen stays open.
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.back_per).performClick();
        // Confirming finishes the screen with RESULT_CANCELED.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_back_per).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void backAfterAGrantLeavesAtOnce() {
        // One grant is enough for Back to skip the confirmation, yet the result is still
        // RESULT_CANCELED.
        allowWriteSettings(RuntimeEnvironment.getApplication(), true);
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screen.findViewById(R.id.back_per).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
