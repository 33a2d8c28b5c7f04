/*
 * Copies the current volume of one AudioManager stream into a slider's position each time sync()
 * is called; it only reads the volume and never changes it.
 */
package app.ui.volume3;

import android.media.AudioManager;

import sync.Syncable;
import app.ui.ralvevel.DarkWelroFen;

public final class StreamVolumeSync implements Syncable {
    public final DarkWelroFen seekBar;
    public final AudioManager audioManager;
    public final int stream;

    public StreamVolumeSync(final DarkWelroFen seekBar, final AudioManager audioManager, int stream) {
        this.seekBar = seekBar;
        this.audioManager = audioManager;
        this.stream = stream;
    }

    @Override
    public void sync() {
        seekBar.getSeekbarTheme().setPos(audioManager.getStreamVolume(stream));
    }

}
