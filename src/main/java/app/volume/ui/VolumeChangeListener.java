/*
 * Listener that ties one themed seek bar of an ExpandableVolumeView to an audio stream. A press
 * cancels the owner's timer and enlarges the bar, and a release restarts the timer and restores
 * the scale. Each progress change writes the new level to the stream through the owner's
 * AudioManager and then updates the bar's icon, chosen by view id. The notification bar also
 * switches the ringer mode.
 */
package app.volume.ui;

import android.media.AudioManager;

import app.theme.views.SeekbarThemeView;
import app.view2.VolumeSlider;

public final class VolumeChangeListener implements VolumeSlider.ProgressListener
{
  public final ExpandableVolumeView owner;
  public final SeekbarThemeView seekBar;
  /**
   * AudioManager stream constant, passed unchanged to setStreamVolume.
   */
  public final int streamType;

  public VolumeChangeListener(final ExpandableVolumeView owner, final int streamType, final SeekbarThemeView seekBar)
  {
    this.owner = owner;
    this.streamType = streamType;
    this.seekBar = seekBar;
  }

  @Override
  public final void onRelease()
  {
    owner.timer.start();
    seekBar.animate().scaleX(1).scaleY(1);
  }

  @Override
  public final void onPress()
  {
    owner.timer.cancel();
    // Scales to 110% while the finger is down; onRelease returns it to 1.
    seekBar.animate().scaleX(1.1f).scaleY(1.1f);
  }

  @Override
  public final void onProgressChanged(final int progress)
  {
    // Flags 0 show no system volume UI. The volume is written before the id check, so a bar with
    // any other id still changes the stream.
    owner.audioManager.setStreamVolume(streamType, progress, 0);
    VolumeSliderView seekbarTheme;
    String iconName;

    // The icon follows the slider's current position, not the progress argument. Ids 100, 101, 102
    // and 103 select the ring, alarm, notification and call bars.
    switch (seekBar.getId())
    {
      default:
        return;
      case 100:
        if (owner.ringVolumeBar.getSeekbarTheme().getPos() == 0)
        {
          iconName = "volume_white_off";
          seekbarTheme = owner.ringVolumeBar.getSeekbarTheme();
        }
        else
        {
          iconName = "volume_white";
          seekbarTheme = owner.ringVolumeBar.getSeekbarTheme();
        }
        break;
      case 101:
        if (owner.alarmVolumeBar.getSeekbarTheme().getPos() == 0)
        {
          iconName = "alarm_white_off";
          seekbarTheme = owner.alarmVolumeBar.getSeekbarTheme();
        }
        else
        {
          iconName = "alarm_white";
          seekbarTheme = owner.alarmVolumeBar.getSeekbarTheme();
        }
        break;
      case 102:
        // A silent notification stream switches the ringer to vibrate
        if (owner.notificationVolumeBar.getSeekbarTheme().getPos() == 0)
        {
          owner.notificationVolumeBar.getSeekbarTheme().setIcon(owner.loadIcon("not_white_off"));
          owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
          owner.ringerButton.getImgV().setImageBitmap(owner.loadIcon("vibrate_white"));
        }
        else
        {
          // Any position above zero restores the normal ringer mode and puts the notification icon
          // on ringerButton.
          owner.notificationVolumeBar.getSeekbarTheme().setIcon(owner.loadIcon("not_white"));
          owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
          owner.ringerButton.getImgV().setImageBitmap(owner.loadIcon("not_white"));
        }
        // Returns early because the icons are already set; the shared setIcon below serves only
        // ids 100, 101 and 103.
        return;
      case 103:
        if (owner.callVolumeBar.getSeekbarTheme().getPos() == 0)
        {
          iconName = "call_white_off";
          seekbarTheme = owner.callVolumeBar.getSeekbarTheme();
        }
        else
        {
          iconName = "call_white";
          seekbarTheme = owner.callVolumeBar.getSeekbarTheme();
        }
        break;
    }
    seekbarTheme.setIcon(owner.loadIcon(iconName));
  }
}
