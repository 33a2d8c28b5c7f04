/*
 * Runnable that shows or hides one child of a volume panel, picked by a numeric code, casting the
 * stored VolumePanelBase to the panel class that code expects; two codes also set a slider
 * background. Both values are fixed in the constructor and run() makes one change.
 */
package app.panel2;

import android.view.View;

import app.view2.VolumePanelBase;
import com.welnotix.customvolume.volumecontrol.R;

public final class VisibilityTask implements Runnable {
    /**
     * Must agree with the concrete type of mTarget; otherwise the cast in run() throws
     * ClassCastException.
     */
    public final int action;
    public final VolumePanelBase mTarget;

    public VisibilityTask(VolumePanelBase volumePanelBase, int i) {
        this.action = i;
        this.mTarget = volumePanelBase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            // VISIBLE for 0, 4, 5 and 6; INVISIBLE for 1 to 3 and the default; GONE for 7 to 12.
            case 0:
                ((VolumePanel2) this.mTarget).callSlider.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((app.ui.panel2.VolumePanelView) this.mTarget).alarmRow.setVisibility(View.INVISIBLE);
                return;
            case 2:
                ((ui.volume2.VolumePanelView) this.mTarget).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 3:
                ((app.volumepanel.VolumePanelView) this.mTarget).notificationBar.setVisibility(View.INVISIBLE);
                return;
            case 4:
                // Showing the alarm slider is paired with the bg_black_left background on the
                // volume slider in one step.
                app.ui3.VolumePanel volumePanel = (app.ui3.VolumePanel) this.mTarget;
                volumePanel.alarmSlider.setVisibility(View.VISIBLE);
                volumePanel.volumeSlider.setBackgroundResource(R.drawable.bg_black_left);
                return;
            case 5:
                ((app.volume17.VolumePanelView) this.mTarget).notificationBar.setVisibility(View.VISIBLE);
                return;
            case 6:
                ((app.volume.ui4.TimedVolumeView) this.mTarget).callSlider.setVisibility(View.VISIBLE);
                return;
            case 7:
                // Likewise removes the alarm bar and gives the main bar the bg_black_full
                // background.
                app.volume3.VolumePanel volumePanel2 = (app.volume3.VolumePanel) this.mTarget;
                volumePanel2.alarmVolumeSeekBar.setVisibility(View.GONE);
                volumePanel2.mainSeekBar.setBackgroundResource(R.drawable.bg_black_full);
                return;
            case 8:
                ((app.volume4.VolumePanel) this.mTarget).ringSlider.setVisibility(View.GONE);
                return;
            case 9:
                ((app.volume6.VolumeControlView) this.mTarget).alarmSlider.setVisibility(View.GONE);
                return;
            case 10:
                ((app.volume8.VolumePanel) this.mTarget).notSlider.setVisibility(View.GONE);
                return;
            case 11:
                ((app.volume11.VolumePanel) this.mTarget).callSlider.setVisibility(View.GONE);
                return;
            case 12:
                ((app.volume13.VolumePanel) this.mTarget).alarmSlider.setVisibility(View.GONE);
                return;
            // Any code below 0 or above 12 ends here.
            default:
                ((app.volume16.VolumeControlPanel) this.mTarget).notSlider.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
