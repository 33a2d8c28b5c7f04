/*
 * Applies one deferred action to a target chosen by an int selector, so one Runnable type can
 * serve as an animation start or end action for many panel layouts. Cases 0 to 14 cast the target
 * to a specific panel class and change one slider's visibility. Cases 7 and 8 also set a
 * background drawable on the main slider. Cases 15 to 17 and default instead pass the target to
 * methods of imported classes. A selector that does not match the target's real class throws
 * ClassCastException.
 */
package app.ui.panel2;

import android.view.View;

import com.welnotix.customvolume.volumecontrol.R;
import com.yandex.mobile.ads.impl.d3_2;
import com.yandex.mobile.ads.impl.da0;
import com.yandex.mobile.ads.impl.n50;
import com.yandex.mobile.ads.impl.st0;

public final class ViewVisibilityTask implements Runnable {
    /**
     * Typed as Object because the cases cast it to classes that need not share a view base.
     */
    public final Object target;
    public final int type;

    public ViewVisibilityTask(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            // VolumePanelLayout uses type 0 as the end action of its callSlider slide, so this
            // slider hides once its move ends.
            case 0:
                ((VolumePanelLayout) obj).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ((ui.volume2.VolumePanelLayout) obj).callSeekbar.setVisibility(View.INVISIBLE);
                return;
            case 2:
                ((app.volumepanel.VolumePanel) obj).alarmSeekbar.setVisibility(View.INVISIBLE);
                return;
            case 3:
                ((volume.controls.VolumePanel) obj).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 4:
                ((app.volume15.VolumePanel) obj).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 5:
                ((app.ui3.ModeSwitcherLayout) obj).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 6:
                ((app.volume17.VolumePanel) obj).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 7:
                app.volume.ui4.TimedVolumeView timedVolumeView = (app.volume.ui4.TimedVolumeView) obj;
                timedVolumeView.alarmSlider.setVisibility(View.VISIBLE);
                // Cases 7 and 8 reveal a second slider and swap the main slider's background in
                // one step: case 7 uses bg_black_right and case 8 uses bg_black_left.
                timedVolumeView.volumeSlider.setBackgroundResource(R.drawable.bg_black_right);
                return;
            case 8:
                app.volume3.VolumePanel volumePanel = (app.volume3.VolumePanel) obj;
                volumePanel.alarmVolumeSeekBar.setVisibility(View.VISIBLE);
                volumePanel.mainSeekBar.setBackgroundResource(R.drawable.bg_black_left);
                return;
            case 9:
                ((app.volume4.VolumePanel) obj).ringSlider.setVisibility(View.VISIBLE);
                return;
            case 10:
                ((app.panel.VolumePanel) obj).callVolumeView.setVisibility(View.VISIBLE);
                return;
            case 11:
                ((app.volume6.VolumeControlView) obj).notificationSlider.setVisibility(View.GONE);
                return;
            case 12:
                ((app.volume8.VolumePanel) obj).alarmSlider.setVisibility(View.GONE);
                return;
            case 13:
                ((app.volume11.VolumePanel) obj).notificationSlider.setVisibility(View.GONE);
                return;
            case 14:
                ((app.volume16.VolumeControlPanel) obj).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 15:
                ((d3_2) obj).a();
                return;
            case 16:
                da0.c((da0) obj);
                return;
            case 17:
                n50.b((n50) obj);
                return;
            default:
                st0.b((st0) obj);
        }
    }
}
