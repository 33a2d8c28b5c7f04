/*
 * Connects one volume slider's press, release and progress callbacks to its panel. Pressing
 * cancels the panel's timer and enlarges the card, and releasing starts the timer again and
 * restores the card's size. Each progress change writes the position to the chosen audio stream,
 * then the card's id picks which slider's icon to refresh. That icon switches to its off variant
 * when the slider reads zero, and the notification slider also sets the ringer mode and the ringer
 * card's image.
 */
package app.volume.panel;

import android.media.AudioManager;
import app.view2.VolumeSlider;

import ralvevel.ZalreRiaView;

public final class SeekbarChangeListener implements VolumeSlider.ProgressListener {
  /**
   * The panel that owns the timer, the AudioManager, the four sliders, the ringer card and the
   * icon loader that every callback uses.
   */
  public final VolumePanelView owner;
  public final int stream;
  public final ZalreRiaView card;

  public SeekbarChangeListener(VolumePanelView volumePanelView, int streamType, ZalreRiaView zalreRiaView) {
    this.owner = volumePanelView;
    this.stream = streamType;
    this.card = zalreRiaView;
  }

  @Override
  public final void onPress() {
    // The timer stays stopped for the whole drag, and onRelease is the only place that starts it
    // again.
    owner.timer.cancel();
    card.animate().scaleX(1.1F).scaleY(1.1F);
  }

  @Override
  public final void onRelease() {
    owner.timer.start();
    card.animate().scaleX(1.0F).scaleY(1.0F);
  }

  @Override
  public final void onProgressChanged(int pos) {
    // Flags 0 ask for no system volume UI and no sound, and pos goes to the stream unscaled, so
    // the slider's range must match the stream's range.
    owner.audioManager.setStreamVolume(stream, pos, 0);
    // Ids other than 100 to 103 only set the volume. Each case tests that slider's own position,
    // not pos: if the slider on card 101 reads 0, the alarm icon becomes alarm_white_off.
    switch (card.getId()) {
      case 100 -> {
        if (owner.volumeSlider.getSeekbarTheme().getPos() == 0) {
          owner.volumeSlider.getSeekbarTheme().setIcon(owner.loadIcon("volume_white_off"));
        } else {
          owner.volumeSlider.getSeekbarTheme().setIcon(owner.loadIcon("volume_white"));
        }
      }
      case 101 -> {
        if (owner.alarmSlider.getSeekbarTheme().getPos() == 0) {
          owner.alarmSlider.getSeekbarTheme().setIcon(owner.loadIcon("alarm_white_off"));
        } else {
          owner.alarmSlider.getSeekbarTheme().setIcon(owner.loadIcon("alarm_white"));
        }
      }
      case 102 -> {
        if (owner.notificationSlider.getSeekbarTheme().getPos() == 0) {
          owner.notificationSlider.getSeekbarTheme().setIcon(owner.loadIcon("not_white_off"));
          // Silencing
          // notifications also puts the device on vibrate.
          owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
          owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("vibrate_white"));
        } else {
          owner.notificationSlider.getSeekbarTheme().setIcon(owner.loadIcon("not_white"));
          // Any non-zero notification level brings back normal ringer mode and the not_white image
          // on the ringer card.
          owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
          owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("not_white"));
        }
      }
      case 103 -> {
        if (owner.callSlider.getSeekbarTheme().getPos() == 0) {
          owner.callSlider.getSeekbarTheme().setIcon(owner.loadIcon("call_white_off"));
        } else {
          owner.callSlider.getSeekbarTheme().setIcon(owner.loadIcon("call_white"));
        }
      }
    }
  }
}
