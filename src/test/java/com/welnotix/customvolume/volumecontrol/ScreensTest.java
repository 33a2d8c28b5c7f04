/*
 * Clicks through HomeActivity and SettingActivity and checks the intent each button starts, taken
 * from Robolectric's queue of started activities by clickAndGetStarted. Premium is switched on
 * partway through a test, and the screen is paused and resumed so it rereads that state. The
 * language test picks a language in a dialog, expects PrepareActivity to be launched, and builds a
 * new SettingActivity to observe the stored choice.
 */
package com.welnotix.customvolume.volumecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prongbang.localization.PrepareActivity;
import com.welnotix.customvolume.volumecontrol.activity.HomeActivity;
import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;
import com.welnotix.customvolume.volumecontrol.activity.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import premium.PremiumHelper;

/** The home and settings screens: where their buttons lead, and the language switch. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void unpaid() {
        // Premium is switched off after each test so a paid state cannot carry over.
        PremiumHelper.setActivePurchaseForTest(false);
    }

    /**
     * Returns the next queued started intent, or null when the click started nothing;
     * PermissionTest relies on the null to show that a dimmed row is inert.
     */
    static Intent clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeOpensTheEditorAndSettingsAndOffersPremiumOnlyUnpaid() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertEquals(EditActivity.class.getName(), clickAndGetStarted(home, R.id.btn_custom_volume).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), clickAndGetStarted(home, R.id.btn_setting).getComponent().getClassName());
        // An unpaid user sees the premium entry.
        assertEquals(View.VISIBLE, home.findViewById(R.id.go_premium).getVisibility());

        PremiumHelper.setActivePurchaseForTest(true);
        // Resuming rereads the premium state and hides the entry.
        controller.pause().resume();
        assertEquals(View.GONE, home.findViewById(R.id.go_premium).getVisibility());
    }

    @Test
    public void settingsLinksOpenTheirScreens() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        TextView feedback = settings.findViewById(R.id.tv_feedback);
        assertEquals(settings.getString(R.string.ph_customer_support), feedback.getText().toString());
        Intent mail = clickAndGetStarted(settings, R.id.tv_feedback);
        // Feedback opens a mailto: link to the support address; once paid, both its text and its
        // address switch to the VIP ones.
        assertEquals("mailto:" + settings.getString(R.string.ph_support_email), mail.getDataString());

        PremiumHelper.setActivePurchaseForTest(true);
        controller.pause().resume();
        assertEquals(settings.getString(R.string.ph_vip_customer_support), feedback.getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.go_premium).getVisibility());
        mail = clickAndGetStarted(settings, R.id.tv_feedback);
        assertEquals("mailto:" + settings.getString(R.string.ph_support_email_vip), mail.getDataString());

        // Privacy and terms open their configured URLs as the intent data.
        assertEquals(settings.getString(R.string.ph_privacy_policy_url), clickAndGetStarted(settings, R.id.tv_privacy).getDataString());
        assertEquals(settings.getString(R.string.ph_terms_url), clickAndGetStarted(settings, R.id.tv_terms).getDataString());
        // Rate opens the store page for this package through a market: URI.
        assertEquals("market://details?id=" + settings.getPackageName(), clickAndGetStarted(settings, R.id.tv_rate_app).getDataString());
        Intent share = clickAndGetStarted(settings, R.id.tv_share);
        // Share goes through a chooser that wraps the real intent, whose text ends with this
        // package's id.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));

        settings.findViewById(R.id.back_setting).performClick();
        // The back button finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    static void chooseLanguage(SettingActivity settings, int radioId) {
        settings.findViewById(R.id.ll_language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(radioId).performClick();
        dialog.findViewById(R.id.select_language).performClick();
        // Pressing select must close the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void languageDialogSwitchesToVietnameseAndBack() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView label = settings.findViewById(R.id.tv_show_language);
        assertEquals(settings.getString(R.string.english), label.getText().toString());

        chooseLanguage(settings, R.id.radio_button_vn);
        // Changing the language launches PrepareActivity, and the new locale is then checked on a
        // freshly built SettingActivity.
        assertEquals(PrepareActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The stored choice puts vi first in the new activity's locale list, and the label shows
        // the Vietnamese string.
        assertEquals("vi", reopened.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(reopened.getString(R.string.vietnamese),
                ((TextView) reopened.findViewById(R.id.tv_show_language)).getText().toString());

        chooseLanguage(reopened, R.id.radio_button_anh);
        assertEquals(PrepareActivity.class.getName(), shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
        SettingActivity english = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("en", english.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The literal check, rather than R.string.english, confirms that the label is real English
        // text once the locale is back to en.
        assertEquals("English", ((TextView) english.findViewById(R.id.tv_show_language)).getText().toString());
    }
}
