/*
 * Walks the user through three system grants in a fixed order: changing system settings, Do Not
 * Disturb policy access, then this app's accessibility service. Each onResume re-reads the real
 * grant state, dims all three rows, ticks the radios of steps already passed and brightens only
 * the first missing step. onClick ignores any row whose alpha is not above 0.9, so only that step
 * can open its Settings screen. Once all three are granted the activity reports RESULT_OK and
 * finishes; otherwise the back paths choose between the exit dialog and a plain back press.
 */
package com.welnotix.customvolume.volumecontrol.activity.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.welnotix.customvolume.volumecontrol.R;
import com.welnotix.customvolume.volumecontrol.service.MyAccessibilityService;

import app.prefs.ThemeBitmaps;
import locale.LocaleActivity;
import permissiondialog.BackPermissionDialog;
import wi.k_2;

public class PermissionActivity extends LocaleActivity implements View.OnClickListener {
    /**
     * Rows for the three steps; their alpha doubles as the enabled flag, 1 for the current step
     * and 0.4 for the rest, as set in onResume.
     */
    public View laySystemSet, layAccessibility, layDoNotDisturb;
    /**
     * The radios mirror progress: onResume ticks those of steps already granted, and onBackPressed
     * and the back button read them.
     */
    public RadioButton radioSystemSet, radioAccessibility, radioDoNotDisturb;
    /**
     * Built in onCreate as package:<this package>, so the write-settings screen opens for this
     * app.
     */
    public Uri packageUri;


    @SuppressLint("ObsoleteSdkInt")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dark bar icons on white bars; each light-bar flag is added only on the API level that
        // supports it.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().setNavigationBarColor(Color.WHITE);
        getWindow().setStatusBarColor(Color.WHITE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // init must run here, before onResume, which reads the views it looks up.
        init();
        packageUri = Uri.parse("package:" + getPackageName());
    }

    public final void init() {
        laySystemSet = findViewById(R.id.lay_system_set);
        laySystemSet.setOnClickListener(this);
        layAccessibility = findViewById(R.id.lay_accessibility);
        layAccessibility.setOnClickListener(this);
        layDoNotDisturb = findViewById(R.id.lay_do_not_disturb);
        layDoNotDisturb.setOnClickListener(this);
        findViewById(R.id.back_per).setOnClickListener(this);
        radioSystemSet = findViewById(R.id.radio_btn_system_set);
        radioSystemSet.setOnClickListener(this);
        radioAccessibility = findViewById(R.id.radio_btn_accessibility);
        radioAccessibility.setOnClickListener(this);
        radioDoNotDisturb = findViewById(R.id.radio_btn_do_not_disturb);
        radioDoNotDisturb.setOnClickListener(this);
    }

    @Override
    public final void onBackPressed() {
        // RESULT_OK is set only when every radio is ticked; otherwise the caller gets the
        // activity's default result.
        if (radioSystemSet.isChecked() && radioAccessibility.isChecked() && radioDoNotDisturb.isChecked()) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back_per:
                // With no step ticked yet, back opens BackPermissionDialog instead of leaving;
                // after at least one grant it goes on to onBackPressed.
                if (!radioSystemSet.isChecked() && !radioAccessibility.isChecked() && !radioDoNotDisturb.isChecked()) {
                    new BackPermissionDialog(this, new BackListener(this)).show();
                    return;
                }
                onBackPressed();
                return;
            case R.id.radio_btn_system_set:
            case R.id.lay_system_set:
                // Only the row onResume brightened (alpha 1) reacts; dimmed rows at 0.4 fail this
                // check and the click is dropped. A radio and its row share this branch.
                if (laySystemSet.getAlpha() > 0.9f) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    }
                    intent.setData(packageUri);

                    k_2.y.getClass();
                    k_2.a_2.a().h();
                } else return;
                break;
            case R.id.radio_btn_accessibility:
            case R.id.lay_accessibility:
                if (layAccessibility.getAlpha() > 0.9f) {
                    intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    // NEW_TASK and NO_HISTORY keep the Settings screen off this activity's back
                    // stack, so on return onResume here re-reads the grant.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Points the settings screen at this app's accessibility service
                    Bundle bundle = new Bundle();
                    // The value is the component in package/class form; the same value goes out
                    // both as a plain extra and inside the show_fragment_args bundle, under the
                    // same key.
                    String showArgs = getPackageName() + "/" + MyAccessibilityService.class.getName();
                    bundle.putString(":settings:fragment_args_key", showArgs);
                    intent.putExtra(":settings:fragment_args_key", showArgs);
                    intent.putExtra(":settings:show_fragment_args", bundle);

                    // If no activity can handle the intent, startActivity throws; the user gets a
                    // toast and nothing else happens.
                    try {
                        k_2.y.getClass();
                        k_2.a_2.a().h();
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(PermissionActivity.this, "Please open Setting", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else return;
                return;
            case R.id.radio_btn_do_not_disturb:
            case R.id.lay_do_not_disturb:
                // Notification policy access exists only from API 23; below it this row opens
                // nothing, and onResume treats the grant as given there.
                if (layDoNotDisturb.getAlpha() > 0.9f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    k_2.y.getClass();
                    k_2.a_2.a().h();
                    intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                } else return;
                break;
            default:
                return;
        }
        // Shared launch for the write-settings and Do Not Disturb branches; the accessibility
        // branch starts its own intent and returns above.
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PermissionActivity act = PermissionActivity.this;

        // Every resume starts from all rows dimmed and unticked, since grants may have changed in
        // Settings meanwhile.
        layAccessibility.setAlpha(.4f);
        layDoNotDisturb.setAlpha(.4f);
        laySystemSet.setAlpha(.4f);
        radioSystemSet.setChecked(false);
        radioAccessibility.setChecked(false);
        radioDoNotDisturb.setChecked(false);
        View viewToAlpha;
        boolean isGrantedWriteSettings;
        // Below API 23 the write-settings grant is taken as given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isGrantedWriteSettings = Settings.System.canWrite(this);
        } else isGrantedWriteSettings = true;
        // The checks run in step order and stop at the first missing grant. Example: write
        // settings granted, Do Not Disturb access missing, so layDoNotDisturb goes to alpha 1 and
        // only radioSystemSet is ticked.
        if (!isGrantedWriteSettings) viewToAlpha = laySystemSet;
        else {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            boolean notificationGranted;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) notificationGranted = true;
            else notificationGranted = notificationManager.isNotificationPolicyAccessGranted();
            if (!notificationGranted) {
                viewToAlpha = layDoNotDisturb;
                radioSystemSet.setChecked(true);
            } else {
                // All three granted: report success and finish at once, so the screen is never
                // left showing in that state.
                if (ThemeBitmaps.isAccessibilityEnabled(this)) {
                    act.setResult(Activity.RESULT_OK);
                    act.finish();
                    return;
                } else {
                    viewToAlpha = layAccessibility;
                    radioSystemSet.setChecked(true);
                    radioDoNotDisturb.setChecked(true);
                }

            }
        }
        // Only the current step becomes fully opaque, which is what lets onClick act on it.
        viewToAlpha.setAlpha(1);
    }

    /**
     * What BackPermissionDialog calls back into: its OK forwards a back press to this activity.
     */
    public static final class BackListener implements BackPermissionDialog.BackPermissionListener {
        public final PermissionActivity activity;

        public BackListener(final PermissionActivity activity) {
            this.activity = activity;
        }
    }
}
