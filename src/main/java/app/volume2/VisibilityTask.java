/*
 * Applies one fixed change to the object it was built with, picked by kind, for use as an
 * animation start or end action. VolumeControlPanel runs kind 0 when the collapse animation ends,
 * so the notification card becomes invisible once it has slid and faded; LayoutVisibilityTask kind
 * 0 shows it again. Kinds outside 0 to 17 treat the target as a RewardedAd rather than a view.
 */
package app.volume2;

import android.view.View;

import com.welnotix.customvolume.volumecontrol.R;
import com.yandex.mobile.ads.rewarded.RewardedAd;

public final class VisibilityTask
    implements Runnable {

    public final int kind;
    public final Object target;

    public VisibilityTask(Object obj, int id) {
        kind = id;
        target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                break;

 case 0:
((VolumeControlPanel)target).notificationCard.setVisibility(View.INVISIBLE);
return;

case 1:
((app.ui.panel.QuickPanelLayout)target).ringerItem.setVisibility(View.INVISIBLE);
return;

case 2:
((app.volume.ui.VolumeControlPanel)target).alarmBar.setVisibility(View.INVISIBLE);
return;

case 3:
((app.panel2.VolumePanel)target).callRow.setVisibility(View.VISIBLE);
return;

case 4:
((app.ui.panel2.VolumePanelLayout)target).alarmSlider.setVisibility(View.VISIBLE);
return;

case 5:
((ui.volume2.VolumePanelLayout)target).alarmSeekbar.setVisibility(View.VISIBLE);
return;

case 6:
((volume.controls.VolumeControlView)target).ringSlider.setVisibility(View.VISIBLE);
return;

case 7:
((app.volume15.VolumePanel2)target).notificationSlider.setVisibility(View.VISIBLE);
return;

case 8:
((app.ui3.VolumePanel)target).notificationSlider.setVisibility(View.VISIBLE);
return;

case 9:
app.volume17.VolumePanelView panel9 = (app.volume17.VolumePanelView)target;
panel9.alarmBar.setVisibility(View.GONE);
// Hiding the alarm bar moves the volume bar to the fully rounded background, which reverses
// DelayedViewTask kind 10.
panel9.volumeBar.setBackgroundResource(R.drawable.bg_black_full);
return;

case 10:
((app.volume.ui4.TimedVolumeView)target).callSlider.setVisibility(View.GONE);
return;

case 11:
((app.volume3.VolumePanel)target).ringerVolumeSeekBar.setVisibility(View.GONE);
return;

case 12:
((app.panel.VolumePanel)target).notificationVolumeView.setVisibility(View.VISIBLE);
return;

case 13:
app.volume6.VolumeControlView panel13 = (app.volume6.VolumeControlView)target;
panel13.alarmSlider.setVisibility(View.GONE);
// With the alarm slider gone, the remaining music slider gets the themed fully rounded background.
panel13.musicSlider.setBackgroundResource(R.drawable.bg_theme_radius_full_5);
return;

case 14:
((app.volume8.VolumePanel)target).callSlider.setVisibility(View.VISIBLE);
return;

case 15:
((app.volume11.VolumePanel)target).alarmSlider.setVisibility(View.GONE);
return;

case 16:
((app.volume13.VolumePanel)target).notificationSlider.setVisibility(View.GONE);
return;

case 17:
((app.volume16.VolumeControlPanel)target).callSlider.setVisibility(View.INVISIBLE);
return;
        }
        // This line is reached only through the default branch; a target that is not a RewardedAd
        // throws ClassCastException here.
        RewardedAd.a((RewardedAd)target);
    }
}
