/*
 * Runs one fixed update on its target, chosen by kind. Kinds 0 to 17 show or hide a slider on one
 * panel type, and any other kind flushes a pending refresh on a RefreshScheduler. The target's
 * runtime type has to match the class its case casts to, or run throws ClassCastException.
 */
package app.volume2;

import android.view.View;
import com.welnotix.customvolume.volumecontrol.R;

import refresh.RefreshScheduler;

public final class VisibilityUpdateTask
    implements Runnable {

    public final int kind;
    public final Object target;

    public VisibilityUpdateTask(Object obj, int id) {
        kind = id;
        target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                break;

 case 0:
((VolumePanel)target).alarmSlider.setVisibility(View.VISIBLE);
return;

case 1:
((app.ui.panel.VolumePanelView)target).notificationVolumeView.setVisibility(View.VISIBLE);
return;

case 2:
((app.volume.ui.ExpandableVolumeView)target).alarmVolumeBar.setVisibility(View.INVISIBLE);
return;

case 3:
((app.panel2.VolumePanel2)target).notificationSlider.setVisibility(View.INVISIBLE);
return;

case 4:
((app.ui.panel2.VolumePanelView)target).callRow.setVisibility(View.INVISIBLE);
return;

case 5:
((ui.volume2.VolumePanelView)target).callSlider.setVisibility(View.INVISIBLE);
return;

case 6:
((volume.controls.VolumeControlView)target).ringSlider.setVisibility(View.VISIBLE);
return;

case 7:
((app.volume15.VolumePanel2)target).notificationSlider.setVisibility(View.VISIBLE);
return;

case 8:
((app.ui3.VolumePanel)target).callSlider.setVisibility(View.VISIBLE);
return;

case 9:
app.volume17.VolumePanelView panel9 = (app.volume17.VolumePanelView)target;
panel9.alarmBar.setVisibility(View.GONE);
// The volume bar takes the fully rounded background once the alarm bar beside it is gone.
panel9.volumeBar.setBackgroundResource(R.drawable.bg_black_full);
return;

case 10:
((app.volume.ui4.TimedVolumeView)target).notificationSlider.setVisibility(View.GONE);
return;

case 11:
((app.volume3.VolumePanel)target).ringerVolumeSeekBar.setVisibility(View.GONE);
return;

case 12:
((app.volume4.VolumePanel)target).alarmSlider.setVisibility(View.GONE);
return;

case 13:
((app.panel.VolumePanel)target).notificationVolumeView.setVisibility(View.GONE);
return;

case 14:
((app.volume6.VolumeControlView)target).callSlider.setVisibility(View.GONE);
return;

case 15:
((app.volume8.VolumePanel)target).alarmSlider.setVisibility(View.GONE);
return;

case 16:
((app.volume11.VolumePanel)target).notificationSlider.setVisibility(View.GONE);
return;

case 17:
((app.volume13.VolumePanel)target).callSlider.setVisibility(View.GONE);
return;
        }
        RefreshScheduler scheduler = (RefreshScheduler)target;
        // The current value is applied only when pending is set. Pending is then cleared in either
        // case, so a second run with nothing newly pending changes nothing.
        if (scheduler.pending) {
            scheduler.apply(scheduler.current, true);
        }
        scheduler.pending = false;
    }
}
