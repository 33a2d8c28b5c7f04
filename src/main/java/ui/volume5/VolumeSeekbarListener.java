/*
 * Listens to one slider of VolumePanel2 and keeps the system audio and the icons in step with it.
 * Each progress change sets the given stream's volume to the progress value, then swaps icons by
 * slider id, 100 to 103. Press cancels the panel's timer and enlarges the slider; release starts
 * the timer again and shrinks the slider back.
 */
package ui.volume5;

import android.media.AudioManager;
import app.view2.VolumeSlider;

import ui.card2.ZalreRia;

public final class VolumeSeekbarListener implements VolumeSlider.ProgressListener {
  public final VolumePanel2 panel;

  public final ZalreRia seekbar;

  /**
   * An AudioManager stream constant that receives every progress value from this slider.
   */
  public final int streamType;

  public VolumeSeekbarListener(VolumePanel2 panel, int streamType,
                               ZalreRia seekbar) {
    this.panel = panel;
    this.streamType = streamType;
    this.seekbar = seekbar;
  }

  @Override
  public final void onRelease() {
    // The timer starts again only when the finger lifts, so it stays stopped for the whole drag.
    this.panel.timer.start();
    this.seekbar.animate().scaleX(1.0f).scaleY(1.0f);
  }

  @Override
  public final void onPress() {
    this.panel.timer.cancel();
    this.seekbar.animate().scaleX(1.1f).scaleY(1.1f);
  }

  @Override
  public final void onProgressChanged(int progress) {
    // Progress is used directly as the stream's volume index, with flags 0 so no system volume UI
    // or sound is requested. The slider's range is therefore expected to be in that stream's index
    // units.
    this.panel.audioManager.setStreamVolume(this.streamType, progress, 0);
    // The switch reads the id of the slider this listener holds, so one class serves all four
    // sliders. Ids other than 100 to 103 only change the volume.
    switch (this.seekbar.getId()) {
      case 100:
        if (this.panel.volumeSlider.getSeekbarTheme().getPos() == 0) {
          this.panel.volumeSlider.getSeekbarTheme().setIcon(this.panel.loadIcon("volume_white_off"));
          return;
        } else {
          this.panel.volumeSlider.getSeekbarTheme().setIcon(this.panel.loadIcon("volume_white"));
          return;
        }
      case 101:
        if (this.panel.alarmSlider.getSeekbarTheme().getPos() == 0) {
          this.panel.alarmSlider.getSeekbarTheme().setIcon(this.panel.loadIcon("alarm_white_off"));
          return;
        } else {
          this.panel.alarmSlider.getSeekbarTheme().setIcon(this.panel.loadIcon("alarm_white"));
          return;
        }
      case 102:
        // The notification slider also drives the ringer mode (vibrate at zero, normal otherwise)
        if (this.panel.notificationSlider.getSeekbarTheme().getPos() == 0) {
          this.panel.notificationSlider.getSeekbarTheme().setIcon(this.panel.loadIcon("not_white_off"));
          // Every nonzero change sets normal mode and
          // its icon again.
          this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
          // The ringer button's icon is set here as well, so it matches the ringer mode chosen
          // from the notification slider.
          this.panel.ringerButton.getImgV().setImageBitmap(this.panel.loadIcon("vibrate_white"));
          return;
        } else {
          this.panel.notificationSlider.getSeekbarTheme().setIcon(this.panel.loadIcon("not_white"));
          this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
          this.panel.ringerButton.getImgV().setImageBitmap(this.panel.loadIcon("not_white"));
          return;
        }
      case 103:
        if (this.panel.callSlider.getSeekbarTheme().getPos() == 0) {
          this.panel.callSlider.getSeekbarTheme().setIcon(this.panel.loadIcon("call_white_off"));
          return;
        } else {
          this.panel.callSlider.getSeekbarTheme().setIcon(this.panel.loadIcon("call_white"));
          return;
        }
      default:
        return;
    }
  }
}
