/*
 * Links one slider to one audio stream. Each progress change first writes the volume to the
 * system, then refreshes the icon and label of the matching slider on the owning
 * VolumeControlView. Pressing a slider scales it up and cancels the panel's timer, and releasing
 * it does the reverse. The slider's id (100–103) picks which panel slider is refreshed, and it is
 * never checked against streamType. Moving the notification slider also changes the system ringer
 * mode.
 */
package app.volume7;

import android.media.AudioManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.seekbar.ZalreRiaView;
import app.view2.VolumeSlider;

public final class VolumeListener implements VolumeSlider.ProgressListener {
   public final int streamType;
   public final ZalreRiaView slider;
   public final VolumeControlView panel;

   public VolumeListener(VolumeControlView panel, int streamType, ZalreRiaView slider) {
      this.panel = panel;
      this.streamType = streamType;
      this.slider = slider;
   }

   @Override
   public final void onProgressChanged(int progress) {
      VolumeControlView panel = this.panel;
      // Flags 0 asks for no volume UI and no sound on the change. progress is passed unchanged as
      // the stream's volume index, with no scaling.
      panel.audioManager.setStreamVolume(this.streamType, progress, 0);
      int id = this.slider.getId();
      ImageView img;
      TextView textView;
      // An id other than 100–103 still sets the volume but refreshes no display.
      switch(id) {
      case 100:
         if (panel.mediaSlider.getSeekbarTheme0().getPos() == 0) {
            img = panel.mediaSlider.getImg();
            img.setImageBitmap(panel.loadIcon("volume_red_off"));
         } else {
            img = panel.mediaSlider.getImg();
            img.setImageBitmap(panel.loadIcon("volume_red"));
         }

         textView = panel.mediaSlider.getTextView();
         textView.setText(String.valueOf(panel.mediaSlider.getSeekbarTheme0().getPos()));
         break;
      case 101:
         if (panel.alarmSlider.getSeekbarTheme0().getPos() == 0) {
            img = panel.alarmSlider.getImg();
            img.setImageBitmap(panel.loadIcon("alarm_red_off"));
         } else {
            img = panel.alarmSlider.getImg();
            img.setImageBitmap(panel.loadIcon("alarm_red"));
         }

         textView = panel.alarmSlider.getTextView();
         textView.setText(String.valueOf(panel.alarmSlider.getSeekbarTheme0().getPos()));
         break;
      case 102:
         // At position 0 the ringer switches to vibrate and the panel's ringer button shows
         // vibrate_red. Any other position switches it to normal and shows not_red. setRingerMode
         // runs on every change, not only when the position crosses 0.
         int pos = panel.notificationSlider.getSeekbarTheme0().getPos();
         AudioManager audioManager = panel.audioManager;
         if (pos == 0) {
            panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_red_off"));
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            panel.ringerButton.getImgV().setImageBitmap(panel.loadIcon("vibrate_red"));
         } else {
            panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_red"));
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            panel.ringerButton.getImgV().setImageBitmap(panel.loadIcon("not_red"));
         }

         textView = panel.notificationSlider.getTextView();
         textView.setText(String.valueOf(panel.notificationSlider.getSeekbarTheme0().getPos()));
         break;
      case 103:
         if (panel.callSlider.getSeekbarTheme0().getPos() == 0) {
            img = panel.callSlider.getImg();
            img.setImageBitmap(panel.loadIcon("call_red_off"));
         } else {
            img = panel.callSlider.getImg();
            img.setImageBitmap(panel.loadIcon("call_red"));
         }

         textView = panel.callSlider.getTextView();
         textView.setText(String.valueOf(panel.callSlider.getSeekbarTheme0().getPos()));
      }

   }

   @Override
   public final void onPress() {
      // No duration is set, so the animator's default applies; onRelease scales the slider back to
      // 1.0.
      this.slider.animate().scaleX(1.1F).scaleY(1.1F);
      // Keeps panel.timer from running while the slider is held. It is started again on
      // release.
      this.panel.timer.cancel();
   }

   @Override
   public final void onRelease() {
      this.slider.animate().scaleX(1.0F).scaleY(1.0F);
      this.panel.timer.start();
   }
}
