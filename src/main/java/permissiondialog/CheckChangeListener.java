/*
 * Keeps the PermissionDialog ok button in step with its checkbox: checked makes it white (-1) and
 * enabled, and unchecked makes it opaque black (-16777216) and disabled. okButton must already be
 * assigned when the first change arrives.
 */
package permissiondialog;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PermissionDialog dialog;

    public CheckChangeListener(PermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PermissionDialog permissionDialog = this.dialog;
        if (z) {
            permissionDialog.okButton.setTextColor(-1);
            permissionDialog.okButton.setEnabled(true);
            return;
        }
        permissionDialog.okButton.setTextColor(-16777216);
        permissionDialog.okButton.setEnabled(false);
    }
}
