/*
 * Handles the permission screen's result for the editor. If the result is OK and the shared paused
 * flag reads 1, it sends the start action to the service, clears the flag and updates the editor's
 * button, in that order. Any other result, or a service that is not paused, leaves everything
 * unchanged.
 */
package callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;

import app.prefs.ThemeBitmaps;

/**
 * Receives PermissionActivity's result for the editor. RESULT_OK means every grant is in place, so a
 * stopped service is started the same way as the editor's Start button does it.
 */
public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Kept for the callback's lifetime; it supplies the shared app state and the button update.
     */
    public final EditActivity activity;

    public PermissionResultCallback(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled result (back pressed with a grant missing) leaves the service stopped.
        if (result.getResultCode() == Activity.RESULT_OK && activity.app.pausedState == 1) {
            ThemeBitmaps.sendAction(activity, "volume_start");
            // Setting pausedState back to 0 marks the service as running for every component that
            // reads the shared application state.
            activity.app.pausedState = 0;
            // The button is updated last, once the flag already matches the started service.
            activity.setButtonState(false);
        }
    }
}
