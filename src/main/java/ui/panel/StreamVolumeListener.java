/*
 * Applies a slider's progress to one audio stream and refreshes the matching icons on a
 * VolumePanel2. onProgressChanged first sets the stream volume with flags 0, so no system volume
 * UI or sound is requested. It then picks a branch by the slider's view id (100 to 103) and
 * chooses an "_off" or normal icon depending on whether that panel slider's position is zero. The
 * notification branch also switches the ringer mode between vibrate and normal and mirrors it on
 * the ringer button. onPress and onRelease do nothing.
 */
package ui.panel;

import android.media.AudioManager;
import android.widget.ImageView;

import app.ui.volume.VolumeSeekCard;
import app.view2.VolumeSlider;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {
    /**
     * AudioManager stream constant passed to setStreamVolume. The slider's id, not this value,
     * decides which icons change.
     */
    public final int streamType;
    public final VolumeSeekCard slider;
    public final VolumePanel2 owner;

    public StreamVolumeListener(VolumePanel2 owner, int streamType, VolumeSeekCard slider) {
        this.owner = owner;
        this.streamType=streamType;
        this.slider = slider;
    }

    @Override
    public void onProgressChanged(int progress) {
        ImageView s;
        String icon;
        //根据音量设置图标
        this.owner.audioManager.setStreamVolume(streamType, progress, 0);

        // The icon test reads getPos() from the panel's own slider field for that id, not the
        // progress argument. An id outside 100 to 103 changes only the volume.
        switch (slider.getId()){
            case 100:
                if (owner.mediaSlider.getRealmeSeekbar().getPos() == 0) {
                    s = owner.mediaSlider.getImg();
                    icon = "volume_green_3_off";
                } else {
                    s = owner.mediaSlider.getImg();
                    icon = "volume_green_3";
                }
                s.setImageBitmap(owner.loadIcon(icon));
                break;
            case 101:
                if (owner.alarmSlider.getRealmeSeekbar().getPos() == 0) {
                    s = owner.alarmSlider.getImg();
                    icon = "alarm_green_3_off";
                } else {
                    s = owner.alarmSlider.getImg();
                    icon = "alarm_green_3";
                }
                s.setImageBitmap(owner.loadIcon(icon));

                break;
            case 102:

                // A zero position sets RINGER_MODE_VIBRATE and any other position sets
                // RINGER_MODE_NORMAL, so every progress change on this slider rewrites the ringer
                // mode.
                if (owner.notificationSlider.getRealmeSeekbar().getPos() == 0) {
                    //滑块为无声时，同时设置铃声图标为振动
                    s = owner.notificationSlider.getImg();
                    icon = "not_green_3_off";
                    owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon(icon));
                    //设置模式
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    s = owner.ringerButton.getImgV();
                    icon = "vibrate_green_3";
                } else {
                    s = owner.notificationSlider.getImg();
                    icon = "not_green_3";
                    owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon(icon));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

                    s = owner.ringerButton.getImgV();
                    icon = "not_green_3";
                }
                // s was reassigned to the ringer button's image, so this call updates only that
                // button. The notification slider's own icon was already set directly in the
                // branch above.
                s.setImageBitmap(owner.loadIcon(icon));
                break;
            case 103:

                if (owner.callSlider.getRealmeSeekbar().getPos() == 0) {
                    s = owner.callSlider.getImg();
                    icon = "call_green_3_off";
                } else {
                    s = owner.callSlider.getImg();
                    icon = "call_green_3";
                }
                s.setImageBitmap(owner.loadIcon(icon));
                break;
        }


    }

    @Override
    public void onPress() {

    }

    @Override
    public void onRelease() {

    }
}
