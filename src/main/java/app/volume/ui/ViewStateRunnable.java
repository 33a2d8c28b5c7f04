/*
 * Runnable that makes one visibility change to a child of a volume panel, chosen by an integer
 * code set at construction. The caller passes the panel as a RelativeLayout along with the code.
 * run() casts the panel to the class tied to that code and changes one of its fields, so the pair
 * must match or the cast throws ClassCastException. As a Runnable it is posted and run later, on
 * whatever thread executes it.
 */
package app.volume.ui;

import android.view.View;
import android.widget.RelativeLayout;



import com.welnotix.customvolume.volumecontrol.R;

import app.volume8.CompactVolumePanel;

import app.ui3.VolumePanel;



import app.volume16.RingerControlPanel;


import app.ui.panel2.VolumePanelView;

import app.panel2.VolumePanel2;

import app.volume11.SoundPanel;

import app.volume13.SoundProfilePanel;


import app.overlay.ThemedVolumeView;

import app.volume.ui4.TimedVolumeView;

/**
 * Follows the same scheme as ViewVisibilityRunnable but with its own numbering. Here 5 is
 * app.volume15.VolumePanel2 and 6 is VolumePanel, so a code only means something to the class it is posted
 * to.
 */
public final class ViewStateRunnable implements Runnable
{
  /**
   * Selects both the panel class and the child to change; codes 0 to 15 each have a case and any
   * other value falls to the default.
   */
  public final int action;
  /**
   * Panel the change is applied to; its concrete class must be the one the action code expects.
   */
  public final RelativeLayout target;

  public ViewStateRunnable(final RelativeLayout target, final int taskType)
  {
    action = taskType;
    this.target = target;
  }

  @Override
  public final void run()
  {
    // Each action changes one child view of the panel it was posted for
    switch (action)
    {
      case 0:
        ((ExpandableVolumeView) target).callVolumeBar.setVisibility(View.VISIBLE);
        break;
      case 1:
        ((VolumePanel2) target).callSlider.setVisibility(View.VISIBLE);
        break;
      case 2:
        ((VolumePanelView) target).notificationRow.setVisibility(View.INVISIBLE);
        break;
      case 3:
        ((ui.volume2.VolumePanelView) target).notificationSlider.setVisibility(View.INVISIBLE);
        break;
      case 4:
        ((app.volumepanel.VolumePanelView) target).notificationBar.setVisibility(View.INVISIBLE);
        break;
      case 5:
        ((app.volume15.VolumePanel2) target).alarmSlider.setVisibility(View.INVISIBLE);
        break;
      case 6:
        ((VolumePanel) target).notificationSlider.setVisibility(View.GONE);
        break;
      case 7:
        ((app.volume17.VolumePanelView) target).callBar.setVisibility(View.GONE);
        break;
      case 8:
        ((TimedVolumeView) target).alarmSlider.setVisibility(View.GONE);
        break;
      case 9:
        ((app.volume3.VolumePanel) target).notificationVolumeSeekBar.setVisibility(View.GONE);
        break;
      case 10:
        ((app.volume4.VolumePanel) target).callSlider.setVisibility(View.GONE);
        break;
      // Code 11 is the only one here that does two things: it hides the ringer row and gives
      // massageRow a fully rounded background.
      case 11:
        ((app.volume6.VolumePanel) target).ringerRow.setVisibility(View.INVISIBLE);
        ((app.volume6.VolumePanel) target).massageRow.setBackgroundResource(R.drawable.bg_theme_radius_full_5);
        break;
      case 12:
        ((CompactVolumePanel) target).callSlider.setVisibility(View.INVISIBLE);
        break;
      case 13:
        ((SoundPanel) target).notificationSeek.setVisibility(View.INVISIBLE);
        break;
      case 14:
        ((SoundProfilePanel) target).alarmSlider.setVisibility(View.INVISIBLE);
        break;
      case 15:
        ((RingerControlPanel) target).notSlider.setVisibility(View.VISIBLE);
        break;
      // Every code outside 0 to 15, negative ones included, ends here and expects a
      // ThemedVolumeView.
      default:
        ((ThemedVolumeView) target).panel.setVisibility(View.GONE);
    }
  }
}
