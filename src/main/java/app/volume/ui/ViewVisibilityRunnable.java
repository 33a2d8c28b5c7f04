/*
 * Uses the same dispatch as ViewStateRunnable but its own code table: run() casts target to the
 * panel class tied to action and changes the visibility of one child. Codes are not shared between
 * the two runnables. For example, code 1 here hides the callSlider of VolumePanel2, while code 1
 * in ViewStateRunnable shows it.
 */
package app.volume.ui;

import android.view.View;
import android.widget.RelativeLayout;



import com.welnotix.customvolume.volumecontrol.R;


import volume.controls.VolumeControlView;

import app.ui3.VolumePanel;



import app.volume16.RingerControlPanel;


import app.ui.panel2.VolumePanelView;

import app.panel2.VolumePanel2;




import app.volume.ui4.TimedVolumeView;

public final class ViewVisibilityRunnable implements Runnable
{
  /**
   * Code that picks the panel class and the child; only values 0 to 15 have their own case.
   */
  public final int action;
  /**
   * Must be an instance of the class the action code casts to, or run() throws ClassCastException.
   */
  public final RelativeLayout target;

  public ViewVisibilityRunnable(final RelativeLayout target, final int flag)
  {
    action = flag;
    this.target = target;
  }

  @Override
  public final void run()
  {
    // Each action changes one child view of the panel it was posted for
    switch (action)
    {
      case 0:
        ((ExpandableVolumeView) target).notificationVolumeBar.setVisibility(View.INVISIBLE);
        break;
      case 1:
        ((VolumePanel2) target).callSlider.setVisibility(View.INVISIBLE);
        break;
      case 2:
        ((VolumePanelView) target).alarmRow.setVisibility(View.VISIBLE);
        break;
      case 3:
        ((ui.volume2.VolumePanelView) target).alarmSlider.setVisibility(View.VISIBLE);
        break;
      case 4:
        ((app.volumepanel.VolumePanelView) target).alarmBar.setVisibility(View.VISIBLE);
        break;
      case 5:
        ((VolumeControlView) target).callSlider.setVisibility(View.VISIBLE);
        break;
      case 6:
        ((app.volume15.VolumePanel2) target).callSlider.setVisibility(View.VISIBLE);
        break;
      // Code 7 is the only case here that touches two views: it also replaces the background of
      // volumeSlider.
      case 7:
        ((VolumePanel) target).alarmSlider.setVisibility(View.GONE);
        ((VolumePanel) target).volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
        break;
      case 8:
        ((app.volume17.VolumePanelView) target).notificationBar.setVisibility(View.GONE);
        break;
      case 9:
        ((TimedVolumeView) target).callSlider.setVisibility(View.GONE);
        break;
      case 10:
        ((app.volume3.VolumePanel) target).alarmVolumeSeekBar.setVisibility(View.GONE);
        break;
      case 11:
        ((app.volume4.VolumePanel) target).ringSlider.setVisibility(View.GONE);
        break;
      case 12:
        ((app.panel.VolumePanel) target).callVolumeView.setVisibility(View.GONE);
        break;
      case 13:
        ((app.volume6.VolumeControlView) target).alarmSlider.setVisibility(View.GONE);
        break;
      case 14:
        ((app.volume8.VolumePanel) target).notSlider.setVisibility(View.GONE);
        break;
      case 15:
        ((app.volume11.VolumePanel) target).callSlider.setVisibility(View.GONE);
        break;
      // Any code outside 0 to 15 expects a RingerControlPanel and hides its callSlider.
      default:
        ((RingerControlPanel) target).callSlider.setVisibility(View.INVISIBLE);
    }
  }
}
