package app.volume2;

import com.welnotix.customvolume.volumecontrol.R;

import refresh.RefreshScheduler;

/**
 * Runs one view change chosen by kind. A target of the wrong type for its case throws a
 * ClassCastException.
 */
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
((VolumePanel)target).alarmSlider.setVisibility(0);
return;

case 1:
((app.ui.panel.VolumePanelView)target).notificationVolumeView.setVisibility(0);
return;

case 2:
((app.volume.ui.ExpandableVolumeView)target).alarmVolumeBar.setVisibility(4);
return;

case 3:
((app.panel2.VolumePanel2)target).notificationSlider.setVisibility(4);
return;

case 4:
((app.ui.panel2.VolumePanelView)target).callRow.setVisibility(4);
return;

case 5:
((ui.volume2.VolumePanelView)target).callSlider.setVisibility(4);
return;

case 6:
((volume.controls.VolumeControlView)target).ringSlider.setVisibility(0);
return;

case 7:
((app.volume15.VolumePanel2)target).notificationSlider.setVisibility(0);
return;

case 8:
((app.ui3.VolumePanel)target).callSlider.setVisibility(0);
return;

case 9:
app.volume17.VolumePanelView panel9 = (app.volume17.VolumePanelView)target;
panel9.alarmBar.setVisibility(8);
panel9.volumeBar.setBackgroundResource(R.drawable.bg_black_full);
return;

case 10:
((app.volume.ui4.TimedVolumeView)target).notificationSlider.setVisibility(8);
return;

case 11:
((app.volume3.VolumePanel)target).ringerVolumeSeekBar.setVisibility(8);
return;

case 12:
((app.volume4.VolumePanel)target).alarmSlider.setVisibility(8);
return;

case 13:
((app.panel.VolumePanel)target).notificationVolumeView.setVisibility(8);
return;

case 14:
((app.volume6.VolumeControlView)target).callSlider.setVisibility(8);
return;

case 15:
((app.volume8.VolumePanel)target).alarmSlider.setVisibility(8);
return;

case 16:
((app.volume11.VolumePanel)target).notificationSlider.setVisibility(8);
return;

case 17:
((app.volume13.VolumePanel)target).callSlider.setVisibility(8);
return;
        }
        // Kinds outside 0–17 treat target as a RefreshScheduler.
        RefreshScheduler scheduler = (RefreshScheduler)target;
        if (scheduler.pending) {
            // Applies the current value only when an update is pending. The flag is cleared either
            // way, so running this again does nothing until pending is set anew.
            scheduler.apply(scheduler.current, true);
        }
        scheduler.pending = false;
    }
}
