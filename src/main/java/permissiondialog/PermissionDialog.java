/*
 * Dialog whose ok button stays disabled until its checkbox is ticked, with CheckChangeListener
 * doing the toggling. Ok stores check_show_permission as true and launches PermissionActivity
 * through the host activity's launcher. The policy link opens the privacy policy via the
 * PremiumHelper instance, and cancel only closes. Every click dismisses the dialog afterwards. The
 * host is held as PermissionListener and cast to ActivityListener whenever its activity is needed.
 */
package permissiondialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welnotix.customvolume.volumecontrol.R;
import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;
import com.welnotix.customvolume.volumecontrol.activity.permission.PermissionActivity;

import kotlin.jvm.internal.Intrinsics;
import app.edit.ActivityListener;
import premium.PremiumHelper;
import app.prefs.SharedPrefs;

public final class PermissionDialog extends Dialog implements View.OnClickListener {
    public final PermissionListener host;
    public TextView okButton;

    public interface PermissionListener {
    }

    public PermissionDialog(Context context, ActivityListener activity) {
        super(context);
        this.host = activity;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onClick(View view) {
        int id = view.getId();
        PermissionListener permissionListener = this.host;
        if (id != R.id.cancel_check_per) {
            if (id != R.id.ok_check_per) {
                if (id == R.id.tvPolicy) {
                    ActivityListener ActivityListener = (ActivityListener) permissionListener;
                    EditActivity context = ActivityListener.activity;
                    // Throws if the host's activity is null, before the policy is opened.
                    Intrinsics.checkNotNullParameter(context, "activity");
                    PremiumHelper.companion.getClass();
                    PremiumHelper.Companion.getInstance().openPrivacyPolicy(context);
                }
            } else {
                ActivityListener ActivityListener2 = (ActivityListener) permissionListener;
                EditActivity context2 = ActivityListener2.activity;
                // The flag is written before launching, so it is stored whatever the launched
                // activity later does.
                SharedPrefs.writeBoolean(context2, "check_show_permission", true);
                context2.permissionLauncher.launch(new Intent(context2, PermissionActivity.class));
            }
        } else {
            permissionListener.getClass();
        }
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        setContentView(R.layout.dialog_permission_ass);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -2);
        this.okButton = (TextView) findViewById(R.id.ok_check_per);
        // Starts black and disabled, the same state CheckChangeListener sets for an unchecked box,
        // so the button matches the box from the start.
        this.okButton.setTextColor(-16777216);
        this.okButton.setEnabled(false);
        CheckBox checkBox = (CheckBox) findViewById(R.id.cb);
        checkBox.setChecked(false);
        // The listener is attached after setChecked(false), so that setup call cannot trigger it;
        // okButton is assigned above because the listener reads it.
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
        this.okButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.cancel_check_per)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvPolicy)).setOnClickListener(this);
    }
}
