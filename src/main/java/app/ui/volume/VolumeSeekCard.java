/*
 * Builds a black card with a SeekbarMaskView across its full width and an icon-sized ImageView
 * pinned bottom-centre over it. setVolume moves the seekbar and picks one of two bitmaps supplied
 * by the caller. The constructor never assigns low or high, so callers set them before calling
 * setVolume; it passes whichever one it picks to the image as it stands at that moment.
 */
package app.ui.volume;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import evdario.SeekbarMaskView;

@SuppressLint("ViewConstructor")
public final class VolumeSeekCard extends CardView {

    public Bitmap low;
    public Bitmap high;
    public final ImageView img;
    public final SeekbarMaskView textSeekbar;

    @SuppressLint("ClickableViewAccessibility")
    public VolumeSeekCard(Context context, int icon, int smallMargin) {
        super(context, null);
        // The height is the icon size times 2.5, truncated by the int cast: an icon of 41 gives
        // 102.5, stored as 102.
        ViewGroup.MarginLayoutParams volumeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (icon * 2.5));
        volumeParams.setMargins(0, smallMargin * 2, 0, 0);
        textSeekbar = new SeekbarMaskView(context);
        setCardBackgroundColor(Color.parseColor("#000000"));
        addView(textSeekbar, volumeParams);

        img = new ImageView(context);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
                icon, icon);
        imgParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // This is integer division: a smallMargin of 10 lifts the icon 3 px off the bottom edge.
        imgParams.setMargins(0, 0, 0, smallMargin / 3);
        addView(img, imgParams);
    }

    public ImageView getImg() {
        return img;
    }

    public SeekbarMaskView getRealmeSeekbar() {
        return textSeekbar;
    }

    // Shows the "low" icon when the volume is zero, otherwise the "high" icon.
    public void setVolume(int value) {
        img.setImageBitmap(value == 0 ? low : high);
        textSeekbar.setPos(value);
    }
}
