/*
 * Links one slider card of VolumeControlPanel to one audio stream. Pressing cancels the panel's
 * timer and enlarges the card by 10%; releasing restarts the timer and returns it to full size.
 * Each progress change writes the level straight to the stream, then refreshes the icon of the
 * slider picked by the card id (100 to 103). The notification slider also sets the ringer mode and
 * the ringer card's icon.
 */
package app.volume16;

import android.media.AudioManager;
import android.graphics.Bitmap;

import app.view2.VolumeSlider;

import cards.SliderCard;

import ui.slider.SliderView;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {
    public StreamVolumeListener(VolumeControlPanel controlPanel, int stream, SliderCard card) {
        this.controlPanel = controlPanel;
        this.stream = stream;
        this.slider = card;
    }

    public final VolumeControlPanel controlPanel;
    public final int stream;
    public final SliderCard slider;

    @Override
    public final void onRelease() {
        // CountDownTimer.start begins the countdown again from its full length, so the countdown
        // runs from the last release.
        controlPanel.timer.start();
        // No duration is set, so the scale-back uses the animator's default duration.
        slider.animate().scaleX(1.0f).scaleY(1.0f);
    }

    @Override
    public final void onPress() {
        controlPanel.timer.cancel();
        slider.animate().scaleX(1.1f).scaleY(1.1f);
    }

    @Override
    public final void onProgressChanged(int progress) {
        // progress goes in unchanged as the stream index, which lines up because bindStreamVolume
        // sets the slider max to getStreamMaxVolume; flags 0 asks for no system volume UI and no
        // sound.
        controlPanel.audioManager.setStreamVolume(stream, progress, 0);

        Bitmap bitmap;
        SliderView s;
        // Each branch reads getPos from the panel's slider field rather than the progress
        // argument, so it relies on that field holding this same card.
        switch (slider.getId()) {
            case 100:
                if (controlPanel.volumeSlider.getVerSlider().getPos() == 0) {
                    bitmap = controlPanel.loadIcon("volume_" + "white_off");
                } else {
                    bitmap = controlPanel.loadIcon("volume_" + "white");
                }
                s = controlPanel.volumeSlider.getVerSlider();
                s.setBmIcon(bitmap);
                break;

            case 101:
                if (controlPanel.alarmSlider.getVerSlider().getPos() == 0) {
                    bitmap = controlPanel.loadIcon("alarm_white_off");
                } else {
                    bitmap = controlPanel.loadIcon("alarm_white");
                }
                s = controlPanel.alarmSlider.getVerSlider();
                s.setBmIcon(bitmap);
                break;

            case 102:
                // The notification slider also switches the ringer between vibrate and normal
                if (controlPanel.notSlider.getVerSlider().getPos() == 0) {
                    controlPanel.notSlider.getVerSlider().setBmIcon(controlPanel.loadIcon("not_white_off"));
                    // Notification volume 0 forces
                    // vibrate, and any other level forces normal, on every change of position.
                    controlPanel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    controlPanel.ringerCard.getImgV().setImageBitmap(controlPanel.loadIcon("vibrate_blue"));
                } else {
                    controlPanel.notSlider.getVerSlider().setBmIcon(controlPanel.loadIcon("not_white"));
                    controlPanel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    controlPanel.ringerCard.getImgV().setImageBitmap(controlPanel.loadIcon("not_blue"));
                }
                break;

            case 103:
                if (controlPanel.callSlider.getVerSlider().getPos() == 0) {
                    bitmap = controlPanel.loadIcon("call_white_off");
                } else {
                    bitmap = controlPanel.loadIcon("call_white");
                }
                s = controlPanel.callSlider.getVerSlider();
                s.setBmIcon(bitmap);
                break;

            // Cards with any other id still had their stream volume set above; only the icon step
            // is skipped.
            default:
        }
    }
}
