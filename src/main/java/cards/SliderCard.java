/*
 * Wraps one SliderView that covers the whole card. updateVolume takes both bitmaps on every call,
 * sets the one that matches the position and only then moves the slider.
 */
package cards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import ui.slider.SliderView;

/**
 * A card whose whole area is one SliderView.
 */
@SuppressLint("ViewConstructor")
public final class SliderCard extends CardView {
    /**
     * Created in the constructor; getVerSlider returns this same instance.
     */
    public final SliderView slider;

    public SliderCard(Context context) {
        super(context, null);
        slider = new SliderView(context);
        // The slider fills the card in both directions.
        addView(slider, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Position 0 shows offIcon and any other position shows onIcon. The icon is set before the
     * position.
     */
    public final void updateVolume(int pos, Bitmap offIcon, Bitmap onIcon) {
        // A negative position also counts as nonzero and picks onIcon.
        if (pos == 0) slider.setBmIcon(offIcon);
        else slider.setBmIcon(onIcon);
        slider.setPos(pos);
    }

    public SliderView getVerSlider() {
        return slider;
    }
}
