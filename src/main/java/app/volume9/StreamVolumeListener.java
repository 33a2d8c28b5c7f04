/*
 * Ties a vertical slider to the music stream: progress sets the music volume and refreshes the
 * owner's main card icon, while press and release scale the slider and pause or restart the
 * owner's timer.
 */
package app.volume9;

import android.media.AudioManager;
import android.widget.ImageView;

import app.card2.VerticalWelroFen;

public final class StreamVolumeListener implements app.view2.VolumeSlider.ProgressListener {
    public final VolumeMenuView owner;
    public final int streamType;
    public final VerticalWelroFen slider;

    public StreamVolumeListener(VolumeMenuView owner, VerticalWelroFen slider) {
        this.owner = owner;
        // The stream is always music, whichever slider this listener is attached to.
        this.streamType = AudioManager.STREAM_MUSIC;
        this.slider = slider;
    }

    @Override
    public void onRelease() {
        slider.animate()
                .scaleX(1.0f)
                .scaleY(1.0f);
        // owner.timer is paused for as long as the slider is held and restarted on release.
        owner.timer.start();
    }

    @Override
    public void onPress() {
        slider.animate()
                .scaleX(1.1f)
                .scaleY(1.1f);
        // Cancelling here keeps the timer from running out while the slider is held.
        owner.timer.cancel();
    }

    @Override
    public void onProgressChanged(int value) {
        VolumeMenuView it = owner;
        // value goes in unchanged as the volume index, with no flags, so the system volume UI
        // stays hidden.
        it.audioManager.setStreamVolume(streamType, value, 0);
        if (slider.getId() == 1100) {
            ImageView img;

            // Position 0 of the owner's mainWelroFen shows the off icon, and any other position
            // shows the normal one.
            if (it.mainWelroFen.getSk().getPos() == 0) {
                img = it.mainWelroFen.getImg();
                img.setImageBitmap(it.loadIcon("volume_green_off"));
            } else {
                img = it.mainWelroFen.getImg();
                img.setImageBitmap(it.loadIcon("volume_green"));
            }
        }
    }
}
