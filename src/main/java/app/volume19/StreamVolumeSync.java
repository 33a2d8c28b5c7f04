/*
 * Pushes the current level of one audio stream into a slider's position each time sync() is
 * called. The branch fixed at construction decides which slider class is cast and which accessor
 * receives the value.
 */
package app.volume19;

import android.media.AudioManager;

import androidx.cardview.widget.CardView;
import widgets.EmojiSeekbar;
import sync.Syncable;
import app.theme.ThemeSeekbar;
import app.volume.light.TextWelroFen;

/**
 * Copies a stream's current volume into a slider. branch selects the cast: 0 is TextWelroFen, 1
 * is ThemeSeekbar, anything else is EmojiSeekbar. A card of another type throws
 * ClassCastException.
 */
public final class StreamVolumeSync implements Syncable
{
    public final CardView seekbar;
    public final AudioManager audio;
    public final int stream, branch;

    public StreamVolumeSync(CardView seekbar, AudioManager audio, int stream, int branch)
    {
        this.branch = branch;
        this.seekbar = seekbar;
        this.audio = audio;
        this.stream = stream;
    }

    @Override
    public final void sync()
    {
        // The value written is the raw index from getStreamVolume, from 0 up to that stream's
        // maximum, with no scaling to the slider's own max.
        switch (branch)
        {
            case 0:
                ((TextWelroFen) seekbar).getSeekbarTheme().setPos(
                        audio.getStreamVolume(stream));
                break;
            case 1:
                int themeType = app.volume2.VolumePanel.DEFAULT_STATE;
                ((ThemeSeekbar) seekbar).getSeekbarTheme().setPos(
                        audio.getStreamVolume(stream));
                break;
            default:
                int emojiType = app.volume8.VolumePanel.DEFAULT_MODE;
                ((EmojiSeekbar) seekbar).getVerEmoji().setPos(
                        audio.getStreamVolume(stream));
                break;
        }
    }
}
