/*
 * Runnable that sets the visibility of one child view on a panel chosen by a numeric code, casting
 * the stored RelativeLayout to the concrete panel class that code expects. Each instance holds
 * only the code and target fixed at construction, and run() makes one visibility change and
 * returns.
 */
package app.panel2;

import android.view.View;
import android.widget.RelativeLayout;

public final class RelativeVisibilityTask implements Runnable {
    /**
     * Selects the switch branch, and with it the class mTarget must have; a mismatch makes the
     * cast in run() throw ClassCastException.
     */
    public final int action;
    public final RelativeLayout mTarget;

    /**
     * Takes the layout first and the code second, the reverse of the field order.
     */
    public RelativeVisibilityTask(RelativeLayout relativeLayout, int i) {
        this.action = i;
        this.mTarget = relativeLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes are local to this class; the same number touches a different view in
        // VisibilityTask and ViewStateTask. Any code outside 0 to 14 takes the default branch and
        // shows panel.
        switch (this.action) {
            // Codes 0 to 3 and the default make a child VISIBLE, 4, 5, 13 and 14 make one
            // INVISIBLE (still taking space), and 6 to 12 make one GONE (removed from layout).
            case 0:
                ((VolumePanel2) this.mTarget).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((app.ui.panel2.VolumePanelView) this.mTarget).callRow.setVisibility(View.VISIBLE);
                return;
            case 2:
                ((ui.volume2.VolumePanelView) this.mTarget).callSlider.setVisibility(View.VISIBLE);
                return;
            case 3:
                ((app.volumepanel.VolumePanelView) this.mTarget).callBar.setVisibility(View.VISIBLE);
                return;
            case 4:
                ((volume.controls.VolumeControlView) this.mTarget).ringSlider.setVisibility(View.INVISIBLE);
                return;
            case 5:
                ((app.volume15.VolumePanel2) this.mTarget).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            case 6:
                ((app.ui3.VolumePanel) this.mTarget).callSlider.setVisibility(View.GONE);
                return;
            case 7:
                ((app.volume17.VolumePanelView) this.mTarget).alarmBar.setVisibility(View.GONE);
                return;
            case 8:
                ((app.volume.ui4.TimedVolumeView) this.mTarget).notificationSlider.setVisibility(View.GONE);
                return;
            case 9:
                ((app.volume3.VolumePanel) this.mTarget).ringerVolumeSeekBar.setVisibility(View.GONE);
                return;
            case 10:
                ((app.volume4.VolumePanel) this.mTarget).alarmSlider.setVisibility(View.GONE);
                return;
            case 11:
                ((app.panel.VolumePanel) this.mTarget).notificationVolumeView.setVisibility(View.GONE);
                return;
            case 12:
                ((app.volume6.VolumeControlView) this.mTarget).callSlider.setVisibility(View.GONE);
                return;
            case 13:
                ((app.volume13.SoundProfilePanel) this.mTarget).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 14:
                ((app.volume16.RingerControlPanel) this.mTarget).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            default:
                ((app.overlay.ThemedVolumeView) this.mTarget).panel.setVisibility(View.VISIBLE);
                return;
        }
    }
}
