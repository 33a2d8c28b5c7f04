/*
 * Runs one of eleven fixed view changes chosen by id. Each casts the stored target to a specific
 * panel class and shows or hides one of its sliders, sometimes also swapping a background. It is
 * built with a panel and an id and passed as an animation action. The local VolumePanel, for
 * example, passes id 0 as a start action so its alarm slider is shown before it slides back.
 */
package volume.controls;

import android.view.View;
import com.welnotix.customvolume.volumecontrol.R;
import com.yandex.mobile.ads.impl.r9_2;

import kotlin.jvm.functions.Function0;
import app.volume16.VolumeControlPanel;
import app.volume17.VolumePanelView;
import app.volume.ui4.TimedVolumeView;
import app.volume6.VolumeControlView;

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
        // The id and the target type must match: a target of another class makes the cast throw
        // ClassCastException when the runnable runs.
        switch (id) {
            // INVISIBLE keeps a view's layout space.
            case 0:
                ((VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 1:
                ((VolumePanelView) target).notificationBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                TimedVolumeView timedView = (TimedVolumeView) target;
                // Ids 2 and 3 hide the alarm slider and give the main slider a full background in
                // the same step.
                timedView.alarmSlider.setVisibility(View.GONE);
                timedView.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                break;
            case 3:
                app.volume3.VolumePanel panel = (app.volume3.VolumePanel) target;
                panel.alarmVolumeSeekBar.setVisibility(View.GONE);
                panel.mainSeekBar.setBackgroundResource(R.drawable.bg_black_full);
                break;
            case 4:
                ((app.volume4.VolumePanel) target).ringSlider.setVisibility(View.GONE);
                break;
            case 5:
                ((app.panel.VolumePanel) target).callVolumeView.setVisibility(View.GONE);
                break;
            case 6:
                ((VolumeControlView) target).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 7:
                ((app.volume8.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 8:
                ((app.volume11.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 9:
                ((app.volume13.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
                break;
            // Only id 10 uses INVISIBLE; every other hiding case uses GONE.
            case 10:
                ((VolumeControlPanel) target).alarmSlider.setVisibility(View.INVISIBLE);
                break;
            // Any id outside 0..10 ends here, and the target must then be a Function0.
            default:
                r9_2.b((Function0) target);
        }
    }
}
