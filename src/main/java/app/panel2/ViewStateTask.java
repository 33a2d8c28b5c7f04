/*
 * Runnable that applies one visibility change, picked by a numeric code, to a child of the panel
 * passed in, casting the RelativeLayout to the class that code expects. Its codes follow their own
 * numbering, and one code also changes a background.
 */
package app.panel2;

import android.view.View;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.R;

public final class ViewStateTask implements Runnable {
    /**
     * The code decides the branch and the class mTarget must be; a wrong pairing throws
     * ClassCastException in run().
     */
    public final int action;
    public final RelativeLayout mTarget;

    public ViewStateTask(RelativeLayout relativeLayout, int i) {
        this.action = i;
        this.mTarget = relativeLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            // Codes 0 to 3 and 7 to 9 hide a child with INVISIBLE, 4 to 6 use GONE, and 10 and the
            // default show one.
            case 0:
                ((VolumePanel2) this.mTarget).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ((app.volumepanel.VolumePanelView) this.mTarget).alarmBar.setVisibility(View.INVISIBLE);
                return;
            case 2:
                ((volume.controls.VolumeControlView) this.mTarget).ringSlider.setVisibility(View.INVISIBLE);
                return;
            case 3:
                ((app.volume15.VolumePanel2) this.mTarget).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 4:
                ((app.ui3.VolumePanel) this.mTarget).alarmSlider.setVisibility(View.GONE);
                return;
            case 5:
                ((app.volume17.VolumePanelView) this.mTarget).notificationBar.setVisibility(View.GONE);
                return;
            case 6:
                ((app.volume.ui4.TimedVolumeView) this.mTarget).callSlider.setVisibility(View.GONE);
                return;
            case 7:
                // Hiding the call slider and giving the volume slider the bg_black_full background
                // happen in the same run.
                app.panel.VolumeDialogView volumeDialogView = (app.panel.VolumeDialogView) this.mTarget;
                volumeDialogView.callSlider.setVisibility(View.INVISIBLE);
                volumeDialogView.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                return;
            case 8:
                ((app.volume6.VolumePanel) this.mTarget).informerRow.setVisibility(View.INVISIBLE);
                return;
            case 9:
                ((app.volume8.CompactVolumePanel) this.mTarget).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 10:
                ((app.volume11.SoundPanel) this.mTarget).callSeek.setVisibility(View.VISIBLE);
                return;
            // Any code outside 0 to 10 lands here and makes the notification slider VISIBLE.
            default:
                ((app.volume13.SoundProfilePanel) this.mTarget).notificationSlider.setVisibility(View.VISIBLE);
                return;
        }
    }
}
