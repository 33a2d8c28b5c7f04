/*
 * Listens to one slider of a VolumePanel and keeps the system audio, the panel's icons and the
 * panel's timer in step with it. Each progress change sets the slider's stream to the new value,
 * then the slider's id, from 100 to 103, picks which icon to update. Press cancels panel.timer and
 * release starts it again, so the timer is stopped for as long as the slider is held.
 */
package app.ui.volume2;

import android.media.AudioManager;
import app.view2.VolumeSlider;

import welrofen.LedWelroFen;

/**
 * stream is an AudioManager stream constant chosen by the caller, and the slider's id must be one
 * of 100 to 103 for any icon to update.
 */
public final class SliderProgressListener implements VolumeSlider.ProgressListener {
    public final LedWelroFen slider;
    public final VolumePanel panel;
    public final int stream;

    public SliderProgressListener(VolumePanel volumePanel, int stream, LedWelroFen ledWelroFen) {
        this.panel = volumePanel;
        this.stream = stream;
        this.slider = ledWelroFen;
    }

    @Override
    public final void onProgressChanged(int progress) {
        // The raw progress is passed as the volume index, and flag 0 asks AudioManager for no
        // volume UI and no sound. The volume is set for every id, even one that matches no case.
        this.panel.audioManager.setStreamVolume(this.stream, progress, 0);
        switch (this.slider.getId()) {
            default: {
                return;
            }
            // Like every case, this one reads the position from the panel's own slider field, not
            // the progress argument, so this.slider must be that same view.
            case 103: {
                if (this.panel.callSlider.getLedSeekbar().getPos() == 0) {
                    this.panel.callSlider.getImg().setImageBitmap(this.panel.loadIcon("call_green_off"));
                    return;
                }
                this.panel.callSlider.getImg().setImageBitmap(this.panel.loadIcon("call_green"));
                return;
            }
            case 102: {
                // Muting notifications switches the ringer to vibrate.
                if (this.panel.notificationSlider.getLedSeekbar().getPos() == 0) {
                    this.panel.notificationSlider.getImg().setImageBitmap(this.panel.loadIcon("not_green_off"));
                    this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    this.panel.ringerButton.getImgV().setImageBitmap(this.panel.loadIcon("vibrate_green"));
                    return;
                }
                this.panel.notificationSlider.getImg().setImageBitmap(this.panel.loadIcon("not_green"));
                // Any nonzero notification position sets RINGER_MODE_NORMAL, even if the
                // ringer was silent or vibrate before.
                this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                this.panel.ringerButton.getImgV().setImageBitmap(this.panel.loadIcon("not_green"));
                return;
            }
            case 101: {
                if (this.panel.alarmSlider.getLedSeekbar().getPos() == 0) {
                    this.panel.alarmSlider.getImg().setImageBitmap(this.panel.loadIcon("alarm_green_off"));
                    return;
                }
                this.panel.alarmSlider.getImg().setImageBitmap(this.panel.loadIcon("alarm_green"));
                return;
            }
            // Case 100 is empty and falls out of the switch to the volume icon code below. Any
            // other unmatched id hits default and returns first.
            case 100: 
        }
        if (this.panel.volumeSlider.getLedSeekbar().getPos() == 0) {
            this.panel.volumeSlider.getImg().setImageBitmap(this.panel.loadIcon("volume_green_off"));
            return;
        }
        this.panel.volumeSlider.getImg().setImageBitmap(this.panel.loadIcon("volume_green"));
    }

    @Override
    public final void onPress() {
        // Cancelling the timer on press and starting it on release brackets each drag, so the
        // timer restarts only after the thumb is let go.
        this.slider.animate().scaleX(1.1f).scaleY(1.1f);
        this.panel.timer.cancel();
    }

    @Override
    public final void onRelease() {
        this.slider.animate().scaleX(1.0f).scaleY(1.0f);
        this.panel.timer.start();
    }
}
