/*
 * Handles moves of a horizontal slider in the volume menu. Each progress step sets the listener's
 * audio stream to the reported value, then refreshes the icon of the card chosen by the slider's
 * id, showing an off icon when that card's slider sits at 0. The notification slider also switches
 * the ringer between vibrate and normal. Drag start and end pause and restart the owner's timer.
 */
package app.volume9;

import android.media.AudioManager;
import android.widget.ImageView;

import app.card2.HorizontalWelroFen;
import ui.SliderView;

public final class RingerSeekListener implements SliderView.Listener {
    public final VolumeMenuView owner;
    public final int streamType;
    public final HorizontalWelroFen slider;

    public RingerSeekListener(VolumeMenuView owner, int streamType, HorizontalWelroFen slider) {
        this.owner = owner;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public void onProgress(int i) {
        VolumeMenuView it = owner;
        // Flags 0 sets the volume without showing the system volume UI, and i goes in unchanged as
        // the stream's volume index.
        it.audioManager.setStreamVolume(streamType, i, 0);
        ImageView img;
        // The id picks which card's icon changes, and an id outside 100 to 103 only sets the
        // volume. Each icon follows that card's own slider position, not i.
        switch (slider.getId()) {
            case 100: {
                if (it.topSliderCard.getSk().getPos() == 0) {
                    img = it.topSliderCard.getImg();
                    img.setImageBitmap(it.loadIcon("volume_green_off"));
                } else {
                    img = it.topSliderCard.getImg();
                    img.setImageBitmap(it.loadIcon("volume_green"));
                }
                break;
            }
            case 101: {
                if (it.alarmSliderCard.getSk().getPos() == 0) {
                    img = it.alarmSliderCard.getImg();
                    img.setImageBitmap(it.loadIcon("alarm_green_off"));
                } else {
                    img = it.alarmSliderCard.getImg();
                    img.setImageBitmap(it.loadIcon("alarm_green"));
                }
                break;
            }
            case 102: {
                if (it.notificationSliderCard.getSk().getPos() == 0) {
                    it.notificationSliderCard.getImg().setImageBitmap(it.loadIcon("not_green_off"));
                    // At position 0 the ringer goes to vibrate and ringerCard shows the vibrate
                    // icon. Any other position restores normal mode and puts not_green on both
                    // cards.
                    it.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    img = it.ringerCard.getImgV();
                    img.setImageBitmap(it.loadIcon("vibrate_green"));
                } else {
                    it.notificationSliderCard.getImg().setImageBitmap(it.loadIcon("not_green"));
                    it.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    img = it.ringerCard.getImgV();
                    img.setImageBitmap(it.loadIcon("not_green"));
                }
                break;
            }
            case 103: {
                if (it.callSliderCard.getSk().getPos() == 0) {
                    img = it.callSliderCard.getImg();
                    img.setImageBitmap(it.loadIcon("call_green_off"));
                } else {
                    img = it.callSliderCard.getImg();
                    img.setImageBitmap(it.loadIcon("call_green"));
                }
                break;
            }
        }
    }

    @Override
    public void onDragStart() {
        // The drag pauses owner.timer, and onDragEnd restarts it.
        owner.timer.cancel();
    }

    @Override
    public void onDragEnd() {
        owner.timer.start();
    }
}
