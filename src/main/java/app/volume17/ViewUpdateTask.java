/*
 * Wraps a deferred view change as a Runnable, so it can serve as an animation start or end action
 * or any other callback. The type fixes both the class the target is cast to and the change made,
 * so a target of another class fails with ClassCastException when run. Types 3, 4 and 6 hide a
 * view with GONE, while 0 to 2, 5 and 7 to 9 make one VISIBLE.
 */
package app.volume17;

import android.view.View;
import com.welnotix.customvolume.volumecontrol.R;

import kotlin.jvm.functions.Function0;
import app.volume.ui4.TimedVolumeView;
import app.volume6.VolumeControlView;
import app.volume16.VolumeControlPanel;

// Runs one of several view updates on the target, chosen by type
public final class ViewUpdateTask implements Runnable {
    /**
     * Selects both the cast and the change in run; any value outside 0 to 9 means the target must
     * be a Function0.
     */
    public final int type;
    public final Object target;

    /**
     * Takes the target first and the type second, the reverse of the field order.
     */
    public ViewUpdateTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object object = this.target;
        // Cases 0, 3 and 5 also change
        // another slider's background.
        switch(type) {
            case 0: {
                ((VolumePanelView)object).alarmBar.setVisibility(View.VISIBLE);
                ((VolumePanelView)object).volumeBar.setBackgroundResource(R.drawable.bg_black_right);
                return;
            }
            case 1: {
                ((TimedVolumeView)object).callSlider.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                ((app.volume3.VolumePanel)object).ringerVolumeSeekBar.setVisibility(View.VISIBLE);
                return;
            }
            // GONE, not INVISIBLE, so the hidden alarm slider gives up its layout space, and the
            // media slider then takes the full background.
            case 3: {
                ((app.volume4.VolumePanel)object).alarmSlider.setVisibility(View.GONE);
                ((app.volume4.VolumePanel)object).mediaSlider.setBackgroundResource(R.drawable.bg_black_full);
                return;
            }
            case 4: {
                ((app.panel.VolumePanel)object).notificationVolumeView.setVisibility(View.GONE);
                return;
            }
            case 5: {
                ((VolumeControlView)object).alarmSlider.setVisibility(View.VISIBLE);
                ((VolumeControlView)object).musicSlider.setBackgroundResource(R.drawable.bg_theme_radius_right_5);
                return;
            }
            case 6: {
                ((app.volume8.VolumePanel)object).callSlider.setVisibility(View.GONE);
                return;
            }
            case 7: {
                ((app.volume11.VolumePanel)object).alarmSlider.setVisibility(View.VISIBLE);
                return;
            }
            case 8: {
                ((app.volume13.VolumePanel)object).notificationSlider.setVisibility(View.VISIBLE);
                return;
            }
            case 9: {
                ((VolumeControlPanel)object).callSlider.setVisibility(View.VISIBLE);
                return;
            }
            // Any type outside 0 to 9 treats the target as a Function0 and invokes it.
            default: {
                ((Function0)object).invoke();
                return;
            }
        }
    }
}
