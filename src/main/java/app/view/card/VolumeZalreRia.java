/*
 * A CardView outlined like OutlinedImageCard, holding a ThemedSeekBar across its width and a
 * square icon centered at its bottom. setVolume keeps the icon and the seekbar in step, showing
 * the muted bitmap at zero.
 */
package app.view.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import seekbar.view.ThemedSeekBar;

@SuppressLint("ViewConstructor")
public final class VolumeZalreRia extends CardView {
    public final ThemedSeekBar seekbar;
    public final ImageView icon;

    /**
     * Both bitmaps start as null and have to be assigned before setVolume, or the icon shows no
     * image.
     */
    public Bitmap activeBitmap;
    public Bitmap mutedBitmap;

    @SuppressLint("ClickableViewAccessibility")
    public VolumeZalreRia(Context c, int widthOfSeekbar, int widthOfStream) {
        super(c, null);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(c.getResources().getDisplayMetrics().widthPixels / 50);
        gradientDrawable.setStroke((int) ((c.getResources().getDisplayMetrics().widthPixels * 0.5f) / 100), Color.parseColor("#FF8A00"));
        setBackground(gradientDrawable);

        // The seekbar is three times widthOfSeekbar tall and is pushed down by widthOfStream; for
        // example 60 and 40 give a 180 px bar that starts 40 px from the top.
        ViewGroup.MarginLayoutParams mlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, widthOfSeekbar * 3);
        mlp.setMargins(0,widthOfStream,0,0);

        seekbar = new ThemedSeekBar(c);
        addView(seekbar, mlp);

        icon =  new ImageView(c);
        // Dividing by 1.5 and truncating sizes the icon square at two thirds of widthOfSeekbar, so
        // 60 gives 40.
        int point = (int) (widthOfSeekbar / 1.5);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(point,point);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Lifts the icon above the bottom edge by half of widthOfStream, which is 20 px when
        // widthOfStream is 40.
        lp.setMargins(0,0,0,widthOfStream / 2);
        addView(icon, lp);
    }

    public ThemedSeekBar getAndroidSeekbar() {
        return seekbar;
    }

    public ImageView getImg() {
        return icon;
    }

    /**
     * Any nonzero position shows the active bitmap; the position itself is passed to the seekbar
     * unchanged.
     */
    public void setVolume(int pos) {
        icon.setImageBitmap(pos == 0 ? mutedBitmap : activeBitmap);
        seekbar.setPos(pos);
    }
}
