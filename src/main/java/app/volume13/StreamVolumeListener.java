/*
 * Applies each drag of one slider straight to the system volume of streamType, then updates the
 * owner's icons to match. The owner's timer is cancelled while the slider is held and started
 * again on release, so the timer runs only while this slider is not being dragged.
 */
package app.volume13;

import android.media.AudioManager;

import app.view2.VolumeSlider;
import widget.VolumeSliderView;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {

    public final VolumePanel owner;
    public final int streamType;
    public final VolumeSliderView slider;

    public StreamVolumeListener(VolumePanel owner, int streamType, VolumeSliderView slider) {
        this.owner = owner;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public void onRelease() {
        slider.animate().scaleX(1).scaleY(1);
        owner.timer.start();
    }

    @Override
    public void onPress() {
        slider.animate().scaleX(1.1F).scaleY(1.1F);
        owner.timer.cancel();
    }

    @Override
    public void onProgressChanged(final int progress) {
        // progress is passed as the raw volume index with flags 0, so no system volume UI or sound
        // goes with the change. The slider's range has to match the stream's maximum index, as
        // reported by AudioManager.getStreamMaxVolume.
        owner.audioManager.setStreamVolume(streamType, progress, 0);

        // Picks the owner's slider by id (100 to 103) and reads its position; any other id changes
        // the volume but no icon.
        switch (slider.getId()) {
            case 100:
                if (owner.musicSlider.getAndroidSeekbar().getPos() == 0)
                    owner.musicSlider.getImg().setImageBitmap(owner.loadIcon("volume_green_2_off"));
                else owner.musicSlider.getImg().setImageBitmap(owner.loadIcon("volume_green_2"));
                break;
            case 101:
                if (owner.alarmSlider.getAndroidSeekbar().getPos() == 0)
                    owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_green_2_off"));
                else owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_green_2"));
                break;
            case 102:
                // At 0, the notification slider also sets the ringer to vibrate and shows
                // vibrate_white on the ringer card. Every non-zero move sets RINGER_MODE_NORMAL
                // again.
                if (owner.notificationSlider.getAndroidSeekbar().getPos() == 0) {
                    owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon("not_green_2_off"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("vibrate_white"));
                } else {
                    owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon("not_green_2"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("not_white"));
                }
                break;
            case 103:
                if (owner.callSlider.getAndroidSeekbar().getPos() == 0)
                    owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_green_2_off"));
                else owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_green_2"));
                break;
        }
    }

}
