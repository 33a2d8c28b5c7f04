/*
 * Applies one fixed visibility change to a panel layout, selected by kind, in the same way as
 * DelayedViewTask. Its target is typed as a RelativeLayout, so every panel it casts to has to
 * extend RelativeLayout. VolumeControlPanel uses kind 0 as the start action of the notification
 * card's return animation, so that card is visible while it slides back.
 */
package app.volume2;

import android.view.View;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.R;

public final class LayoutVisibilityTask
    implements Runnable {

    public final int kind;
    public final RelativeLayout layout;

    public LayoutVisibilityTask(RelativeLayout relativeLayout, int i) {
        kind = i;
        layout = relativeLayout;
    }

    @Override
    public final void run() {
        // Kinds 0 to 16 return from their case. Any other kind breaks out and treats the layout as
        // app.volume16.VolumeControlPanel, hiding its call slider, and throws ClassCastException
        // for any other panel type.
        switch (kind) {
            default:
                break;

 case 0:
((VolumeControlPanel)layout).notificationCard.setVisibility(View.VISIBLE);
return;

case 1:
((app.ui.panel.QuickPanelLayout)layout).ringerItem.setVisibility(View.VISIBLE);
return;

case 2:
((app.volume.ui.VolumeControlPanel)layout).alarmBar.setVisibility(View.VISIBLE);
return;

case 3:
((app.panel2.VolumePanel2)layout).alarmSlider.setVisibility(View.VISIBLE);
return;

case 4:
((app.ui.panel2.VolumePanelView)layout).notificationRow.setVisibility(View.VISIBLE);
return;

case 5:
((ui.volume2.VolumePanelView)layout).notificationSlider.setVisibility(View.VISIBLE);
return;

case 6:
((app.volumepanel.VolumePanelView)layout).callBar.setVisibility(View.VISIBLE);
return;

case 7:
((volume.controls.VolumeControlView)layout).ringSlider.setVisibility(View.INVISIBLE);
return;

case 8:
((app.volume15.VolumePanel2)layout).notificationSlider.setVisibility(View.INVISIBLE);
return;

case 9:
((app.ui3.VolumePanel)layout).notificationSlider.setVisibility(View.GONE);
return;

case 10:
app.volume.ui4.TimedVolumeView timedVolumeView10 = (app.volume.ui4.TimedVolumeView)layout;
timedVolumeView10.alarmSlider.setVisibility(View.VISIBLE);
// Showing the alarm slider goes with the left-rounded background on the volume slider beside it.
timedVolumeView10.volumeSlider.setBackgroundResource(R.drawable.bg_black_left);
return;

case 11:
((app.volume3.VolumePanel)layout).notificationVolumeSeekBar.setVisibility(View.VISIBLE);
return;

case 12:
((app.volume4.VolumePanel)layout).callSlider.setVisibility(View.VISIBLE);
return;

case 13:
((app.panel.VolumePanel)layout).notificationVolumeView.setVisibility(View.GONE);
return;

case 14:
((app.volume8.VolumePanel)layout).callSlider.setVisibility(View.GONE);
return;

case 15:
((app.volume11.VolumePanel)layout).alarmSlider.setVisibility(View.GONE);
return;

case 16:
((app.volume13.VolumePanel)layout).notificationSlider.setVisibility(View.GONE);
return;
        }
        ((app.volume16.VolumeControlPanel)layout).callSlider.setVisibility(View.INVISIBLE);
    }
}
