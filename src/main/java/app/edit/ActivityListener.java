/*
 * Permission dialog listener that holds the edit activity it was built with. It overrides no
 * callbacks here.
 */
package app.edit;

import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;

import permissiondialog.PermissionDialog;

public final class ActivityListener implements PermissionDialog.PermissionListener {
    public final EditActivity activity;

    public ActivityListener(final EditActivity activity) {
        this.activity = activity;
    }

}
