/*
 * Puts a RoundedVolumeBar inside a CardView and exposes it, with updateVolume choosing the bar's
 * icon from the new position before moving the bar.
 */
package slidercards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.widget.RoundedVolumeBar;

/**
 * Theme 5's slider card: a RoundedVolumeBar filling the whole card; the bar draws the stream's
 * icon itself.
 */
@SuppressLint("ViewConstructor")
public final class SliderCard extends CardView {

    public final RoundedVolumeBar slider;

    /**
     * Only a Context constructor exists, so the card is built in code rather than inflated from
     * XML.
     */
    public SliderCard(Context context) {
        super(context, null);
        this.slider = new RoundedVolumeBar(context);
        addView(this.slider, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Position 0 shows offIcon and any other position onIcon; then the bar moves to pos. */
    public void updateVolume(int pos, Bitmap offIcon, Bitmap onIcon) {
        // Only pos exactly 0 picks offIcon; pos 1 and pos -1 both pick onIcon.
        this.slider.setIcon(pos == 0 ? offIcon : onIcon);
        this.slider.setPos(pos);
    }

    public RoundedVolumeBar getVerSlider() {
        return this.slider;
    }
}
