/*
 * Wraps an IconSlider so that it fills a card. setLevel keeps the slider's icon in step with its
 * position: the off icon at 0 and the on icon anywhere else. getVerEmoji exposes the slider to the
 * panel that owns the card.
 */
package widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import sliders.IconSlider;

/**
 * A card whose whole area is one IconSlider.
 */
@SuppressLint("ViewConstructor")
public final class EmojiSeekbar extends CardView {
    public final IconSlider seekbar;

    public EmojiSeekbar(Context context) {
        super(context, null);
        seekbar = new IconSlider(context);
        // The slider fills the card in both directions.
        addView(seekbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Position 0 shows offIcon and any other position shows onIcon. The icon is set before the
     * position.
     */
    public final void setLevel(int pos, Bitmap offIcon, Bitmap onIcon) {
        // Both bitmaps are passed on every call and only one is used; for example, pos 3 ignores
        // offIcon.
        if (pos == 0) seekbar.setIcon(offIcon);
        else seekbar.setIcon(onIcon);
        seekbar.setPos(pos);
    }

    public IconSlider getVerEmoji() {
        return seekbar;
    }
}
