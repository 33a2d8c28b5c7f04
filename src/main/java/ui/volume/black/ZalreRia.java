/*
 * Builds a white card that stacks a full-width GradientBarView below a top margin and a small icon
 * pinned to the bottom centre, both sized from the px and sarea arguments. setVolume keeps the two
 * in step by swapping the icon between the muted and unmuted bitmaps and moving the bar to the
 * same value.
 */
package ui.volume.black;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ui3.GradientBarView;

@SuppressLint("ViewConstructor")
public final class ZalreRia extends CardView {
    public final GradientBarView seekbar;
    public final ImageView icon;

    /**
     * Both bitmaps start null, and the caller assigns them; setImageBitmap with a null one leaves
     * the icon blank.
     */
    public Bitmap unmutedBitmap, mutedBitmap;


    @SuppressLint("ClickableViewAccessibility")
    public ZalreRia(Context ctx, int px, int sarea) {
        super(ctx, null);
        // Example: px = 40 gives a bar 120 pixels tall, and sarea = 30 pushes it 60 down and lifts
        // the 20-by-20 icon 10 above the bottom.
        FrameLayout.LayoutParams seekbarLP = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, px * 3
        );
        seekbarLP.setMargins(0, sarea * 2, 0, 0);
        seekbar = new GradientBarView(ctx);
        setCardBackgroundColor(Color.parseColor("#ffffff"));
        this.addView(seekbar, seekbarLP);

        this.icon = new ImageView(ctx);

        FrameLayout.LayoutParams ImgLP = new FrameLayout.LayoutParams(px / 2, px / 2);
        ImgLP.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        ImgLP.setMargins(0, 0, 0, sarea / 3);
        addView(icon, ImgLP);
    }

    public ImageView getImg() {
        return icon;
    }

    public GradientBarView getSeekbarTheme() {
        return seekbar;
    }

    public void setVolume(int vol) {
        // Only exactly zero picks the muted image; any other value, including a negative one,
        // shows the unmuted image.
        this.icon.setImageBitmap(vol == 0 ? mutedBitmap : unmutedBitmap);
        seekbar.setPos(vol);
    }
}
