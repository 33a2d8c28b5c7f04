package volume.controls;

import com.welnotix.customvolume.volumecontrol.R;
import com.yandex.mobile.ads.impl.r9_2;

import kotlin.jvm.functions.Function0;
import app.volume16.VolumeControlPanel;
import app.volume17.VolumePanelView;
import app.volume.ui4.TimedVolumeView;
import app.volume6.VolumeControlView;

/**
 * id selects both the cast and the action. A target whose type does not match its id fails with
 * ClassCastException.
 */
public final class VisibilityRunnable implements Runnable {
    public final int id;
    public final Object target;

    public VisibilityRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            // Visibility values: 0 is VISIBLE, 4 is INVISIBLE (keeps its layout space), and 8 is
            // GONE.
            case 0:
                ((VolumePanel) target).alarmSlider.setVisibility(0);
                break;
            case 1:
                ((VolumePanelView) target).notificationBar.setVisibility(0);
                break;
            case 2:
                // Hides the alarm slider and gives the volume slider the full black background
                // together.
                TimedVolumeView timedView = (TimedVolumeView) target;
                timedView.alarmSlider.setVisibility(8);
                timedView.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                break;
            case 3:
                app.volume3.VolumePanel panel = (app.volume3.VolumePanel) target;
                panel.alarmVolumeSeekBar.setVisibility(8);
                panel.mainSeekBar.setBackgroundResource(R.drawable.bg_black_full);
                break;
            case 4:
                ((app.volume4.VolumePanel) target).ringSlider.setVisibility(8);
                break;
            case 5:
                ((app.panel.VolumePanel) target).callVolumeView.setVisibility(8);
                break;
            case 6:
                ((VolumeControlView) target).notificationSlider.setVisibility(0);
                break;
            case 7:
                ((app.volume8.VolumePanel) target).alarmSlider.setVisibility(0);
                break;
            case 8:
                ((app.volume11.VolumePanel) target).notificationSlider.setVisibility(0);
                break;
            case 9:
                ((app.volume13.VolumePanel) target).callSlider.setVisibility(0);
                break;
            // INVISIBLE rather than GONE, so views placed relative to alarmSlider keep their
            // position.
            case 10:
                ((VolumeControlPanel) target).alarmSlider.setVisibility(4);
                break;
            // Any id outside 0..10 ends here, and the target must then be a Function0.
            default:
                r9_2.b((Function0) target);
        }
    }
}
