/*
 * Progress listener for one volume slider of VolumePanelView2. Each change sets the matching audio
 * stream's volume and refreshes that slider's icon. Press and release scale the slider and pause
 * and restart the owner's timer.
 */
package ui.volume4;

import android.media.AudioManager;

import app.view.card.VolumeZalreRia;
import app.view2.VolumeSlider;

public final class VolumeSeekListener implements VolumeSlider.ProgressListener {
   public final VolumePanelView2 owner;
   /**
    * An AudioManager stream type, passed unchanged to setStreamVolume.
    */
   public final int streamType;
   public final VolumeZalreRia item;

   public VolumeSeekListener(VolumePanelView2 owner, int streamType, VolumeZalreRia item) {
      this.owner = owner;
      this.streamType = streamType;
      this.item = item;
   }

   @Override
   public final void onRelease() {
      this.item.animate().scaleX(1.0F).scaleY(1.0F);
      // Cancelling on press and restarting on release keeps the timer from running while the user
      // drags a slider.
      this.owner.timer.start();
   }

   @Override
   public final void onPress() {
      this.item.animate().scaleX(1.1F).scaleY(1.1F);
      this.owner.timer.cancel();
   }

   @Override
   public final void onProgressChanged(int progress) {
      VolumePanelView2 panel = this.owner;
      // Progress is passed as the stream's volume index as is, and flags 0 requests no system
      // volume UI and no sound.
      panel.audioManager.setStreamVolume(this.streamType, progress, 0);
      // Ids 100 to 103 pick the slider whose icon is refreshed; any other id only sets the volume.
      switch (this.item.getId()) {
         case 100:
            if (panel.mediaSlider.getAndroidSeekbar().getPos() == 0) {
               panel.mediaSlider.getImg().setImageBitmap(panel.loadIcon("volume_ori_off"));
            } else {
               panel.mediaSlider.getImg().setImageBitmap(panel.loadIcon("volume_ori"));
            }
            break;
         case 101:
            if (panel.alarmSlider.getAndroidSeekbar().getPos() == 0) {
               panel.alarmSlider.getImg().setImageBitmap(panel.loadIcon("alarm_ori_off"));
            } else {
               panel.alarmSlider.getImg().setImageBitmap(panel.loadIcon("alarm_ori"));
            }
            break;
         case 102:
            // A muted notification stream switches the ringer to vibrate
            if (panel.notificationSlider.getAndroidSeekbar().getPos() == 0) {
               panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_ori_off"));
               panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
               panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("vibrate_ori"));
            } else {
               panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_ori"));
               // Any nonzero notification position sets the ringer back to normal on every change,
               // so dragging above 0 undoes the vibrate mode set at 0.
               panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
               panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("not_ori"));
            }
            break;
         case 103:
            if (panel.callSlider.getAndroidSeekbar().getPos() == 0) {
               panel.callSlider.getImg().setImageBitmap(panel.loadIcon("call_ori_off"));
            } else {
               panel.callSlider.getImg().setImageBitmap(panel.loadIcon("call_ori"));
            }
            break;
      }
   }
}
