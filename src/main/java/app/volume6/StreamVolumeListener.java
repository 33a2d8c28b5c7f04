/*
 * Reacts to slider drags by writing the new value straight to one audio stream, then refreshing
 * the icon on the VolumeControlView slider chosen by the card's view id. Ids 100 to 103 select the
 * music, alarm, notification and call sliders. The notification case also switches the ringer mode
 * between vibrate and normal and updates the ringer card icon. Press and release are ignored.
 */
package app.volume6;

import android.media.AudioManager;
import android.widget.ImageView;

import app.ui2.VolumeSliderCard;
import app.view2.VolumeSlider;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {
    public final VolumeControlView control;
    public final int streamType;
    public final VolumeSliderCard seekbar;

    public StreamVolumeListener(VolumeControlView control, int streamType, VolumeSliderCard seekbar) {
        this.control = control;
        this.streamType = streamType;
        this.seekbar = seekbar;
    }

    @Override
    public void onPress() {}

    @Override
    public void onRelease() {}

    @Override
    public void onProgressChanged(int progress) {
        // Flags 0 means the change is applied without showing system UI or playing a sound.
        // progress is passed unscaled, so it has to lie within the stream's volume index range.
        control.audioManager.setStreamVolume(streamType, progress, 0);

        ImageView icon;
        String iconKey;

        // The on/off choice comes from the control's own slider position, not from progress. Any
        // id other than 100 to 103 still changes the stream volume but leaves every icon as it is.
        switch (seekbar.getId()) {
            case 100:
                if (control.musicSlider.getRealmeSeekbar().getPos() == 0) {
                    icon = control.musicSlider.getImg();
                    iconKey = "volume_blue_off";
                } else {
                    icon = control.musicSlider.getImg();
                    iconKey = "volume_blue";
                }
                icon.setImageBitmap(control.loadIcon(iconKey));
                break;

            case 101:
                if (control.alarmSlider.getRealmeSeekbar().getPos() == 0) {
                    icon = control.alarmSlider.getImg();
                    iconKey = "alarm_blue_off";
                } else {
                    icon = control.alarmSlider.getImg();
                    iconKey = "alarm_blue";
                }
                icon.setImageBitmap(control.loadIcon(iconKey));
                break;

            case 102:
                int volume = control.notificationSlider.getRealmeSeekbar().getPos();
                AudioManager am = control.audioManager;

                // Level 0 switches the ringer to vibrate and shows the vibrate icon on ringerCard,
                // and any other level restores normal mode. setRingerMode runs on every change,
                // not only when the level crosses zero.
                if (volume == 0) {
                    control.notificationSlider.getImg().setImageBitmap(control.loadIcon("not_blue_off"));
                    am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    control.ringerCard.getImgV().setImageBitmap(control.loadIcon("vibrate_blue"));
                } else {
                    control.notificationSlider.getImg().setImageBitmap(control.loadIcon("not_blue"));
                    am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    control.ringerCard.getImgV().setImageBitmap(control.loadIcon("not_blue"));
                }
                break;

            case 103:
                if (control.callSlider.getRealmeSeekbar().getPos() == 0) {
                    icon = control.callSlider.getImg();
                    iconKey = "call_blue_off";
                } else {
                    icon = control.callSlider.getImg();
                    iconKey = "call_blue";
                }
                icon.setImageBitmap(control.loadIcon(iconKey));
                break;
        }
    }
}
