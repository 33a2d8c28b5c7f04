package app.volume9;

import android.media.AudioManager;

import com.yandex.mobile.ads.impl.bc0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

import app.card2.VerticalWelroFen;
import sync.Syncable;

/**
 * The fields are typed Object because the two interfaces cast them differently. sync needs a
 * VerticalWelroFen and an AudioManager, while invoke needs other types, so each instance only
 * works for the interface it was built for.
 */
public final class VolumeSyncCallback implements Syncable, r80.a_2 {

    public final Object slider;
    public final Object audioManager;
    public final int streamType;

    public VolumeSyncCallback(Object slider, int streamType, Object audioManager) {
        this.slider = slider;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public void sync() {
        VerticalWelroFen card = (VerticalWelroFen) slider;
        AudioManager audio = (AudioManager) audioManager;
        // The stream's raw volume index is written as the slider position. The slider's max has to
        // equal the stream's maximum for the two to line up.
        card.getSk().setPos(audio.getStreamVolume(streamType));
    }

    @Override
    public void invoke(Object t) {
       kn.J((x8_2.a_2) slider, (bc0) audioManager, streamType, (x8_2) t);
    }
}
