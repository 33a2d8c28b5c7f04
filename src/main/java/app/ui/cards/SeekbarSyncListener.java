/*
 * Syncable that copies the current volume of one audio stream into a card's seekbar each time
 * sync() is called. type picks the card class and its seekbar getter: 0 app.widget2.WelroFenView
 * with getAndroidSeekbar, 1 VolumeSeekCard, 2 volume.cards.WelroFenView, 3 WelroFen, and any other
 * value SeekbarIconCard with getLedSeekbar.
 */
package app.ui.cards;

import android.media.AudioManager;

import androidx.cardview.widget.CardView;

import app.ui.panel.VolumePanelView;
import app.ui.volume.VolumeSeekCard;
import app.volume.widgets.WelroFen;
import app.volume11.VolumePanel;
import app.widget2.WelroFenView;
import app.widget.SeekbarIconCard;
import sync.Syncable;
import ui.panel.VolumePanel2;

public final class SeekbarSyncListener implements Syncable {
    public final int type;
    public final CardView view;
    public final AudioManager audioManager;
    /**
     * An AudioManager stream constant, passed unchanged to getStreamVolume.
     */
    public final int streamType;

    public SeekbarSyncListener(CardView view, AudioManager audioManager, int streamType, int type) {
        this.type = type;
        this.view = view;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public final void sync() {
        // Case order does not matter in Java: 0 reaches its own case even though default is
        // written before it; only values outside 0 to 3 take default.
        switch (type) {
            case 1:
                VolumeSeekCard card1 = (VolumeSeekCard) view;
                int mode = VolumePanel2.DEFAULT_MODE;
                // The raw stream index from getStreamVolume is passed to setPos unscaled.
                card1.getRealmeSeekbar().setPos(audioManager.getStreamVolume(streamType));
                break;
            case 2:
                // Fully qualified because this WelroFenView is a different class from the imported
                // one used for type 0.
                volume.cards.WelroFenView card2 = (volume.cards.WelroFenView) view;
                int volume2 = app.ui.controls.VolumePanelView.STATE_DEFAULT;
                card2.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;
            case 3:
                WelroFen card3 = (WelroFen) view;
                int volume = VolumePanelView.STATE_NONE;
                card3.getWindowSeekbar().setPos(audioManager.getStreamVolume(streamType));
                break;
            default:
                SeekbarIconCard card4 = (SeekbarIconCard) view;
                int mode2 = VolumePanel.DEFAULT_STATE;
                card4.getLedSeekbar().setPos(audioManager.getStreamVolume(streamType));
                break;
            case 0:
                WelroFenView card = (WelroFenView) view;
                card.getAndroidSeekbar().setPos(audioManager.getStreamVolume(streamType));
                break;
        }
    }
}
