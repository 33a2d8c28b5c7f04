/*
 * Changes one slider's visibility on a RelativeLayout target, choosing the subclass and the field
 * by kind. Kinds 0 to 4 and 8 to 11 make a slider VISIBLE, and kinds 5 to 7 and 12 make one GONE.
 * Every other kind, including negative ones, sets notSlider INVISIBLE on the last panel class.
 * Kinds 3 and 8 also set the main slider's background to bg_black_right.
 */
package ui.volume2;

import android.view.View;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.R;

public final class VisibilityRunnable implements Runnable {
    /**
     * The constructor only checks that target is a RelativeLayout. run downcasts to the class the
     * kind needs, and a mismatch throws ClassCastException there.
     */
    public final RelativeLayout target;
    public final int kind;

    public VisibilityRunnable(RelativeLayout target, int kind) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        RelativeLayout target = this.target;

        switch (kind) {
            // VolumePanelLayout uses kind 0 as the start action that shows its notification
            // seekbar again when the panel collapses.
            case 0: ((VolumePanelLayout) target).notificationSeekbar.setVisibility(View.VISIBLE); break;
            case 1: ((volume.controls.VolumeControlView) target).alarmSlider.setVisibility(View.VISIBLE); break;
            case 2: ((app.volume15.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE); break;
            case 3: app.ui3.VolumePanel panel = (app.ui3.VolumePanel) target; panel.alarmSlider.setVisibility(View.VISIBLE); panel.volumeSlider.setBackgroundResource(R.drawable.bg_black_right); break;
            case 4: ((app.volume17.VolumePanelView) target).callBar.setVisibility(View.VISIBLE); break;
            case 5: ((app.volume.ui4.TimedVolumeView) target).notificationSlider.setVisibility(View.GONE); break;
            case 6: ((app.volume3.VolumePanel) target).notificationVolumeSeekBar.setVisibility(View.GONE); break;
            case 7: ((app.volume4.VolumePanel) target).callSlider.setVisibility(View.GONE); break;
            case 8: app.panel.VolumePanel panel2 = (app.panel.VolumePanel) target; panel2.alarmVolumeView.setVisibility(View.VISIBLE); panel2.mainVolumeView.setBackgroundResource(R.drawable.bg_black_right); break;
            case 9: ((app.volume6.VolumeControlView) target).callSlider.setVisibility(View.VISIBLE); break;
            case 10: ((app.volume8.CompactVolumePanel) target).notSlider.setVisibility(View.VISIBLE); break;
            case 11: ((app.volume11.VolumePanel) target).callSlider.setVisibility(View.VISIBLE); break;
            case 12: ((app.volume13.VolumePanel) target).alarmSlider.setVisibility(View.GONE); break;
            default: ((app.volume16.VolumeControlPanel) target).notSlider.setVisibility(View.INVISIBLE);
        }
    }
}
