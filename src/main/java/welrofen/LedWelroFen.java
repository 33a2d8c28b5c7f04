/*
 * Card holding a LedSeekbar across its full width and an icon square at the bottom centre.
 * setVolume shows offBitmap at 0 and onBitmap otherwise, then moves the seekbar. Both bitmaps stay
 * null until a caller assigns them.
 */
package welrofen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cards.BaseCardView;
import led.LedSeekbar;

@SuppressLint("ViewConstructor")
public final class LedWelroFen extends BaseCardView {
    public final ImageView icon;
    public Bitmap offBitmap;
    public Bitmap onBitmap;
    public final LedSeekbar seekbar;

    @SuppressLint({"ClickableViewAccessibility"})
    public LedWelroFen(Context context, int i, int i2) {
        super(context);
        setY(3);
        int i3 = i / 2;
        // Seekbar height is half of i plus three times i, so i = 100 gives 350 px; for odd i the
        // half rounds down.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i3 + (i * 3));
        layoutParams.setMargins(0, 0, 0, 0);
        this.seekbar = new LedSeekbar(context);
        setCardBackgroundColor(Color.parseColor("#000000"));
        addView(this.seekbar, layoutParams);
        this.icon = new ImageView(context);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(i3, i3);
        layoutParams2.gravity = 81;
        // The icon is an i/2 square lifted i2/3 from the bottom, so i2 = 90 gives a 30 px margin;
        // it is added after the seekbar, so it draws over it.
        layoutParams2.setMargins(0, 0, 0, i2 / 3);
        addView(this.icon, layoutParams2);
    }

    public ImageView getImg() {
        return this.icon;
    }

    public LedSeekbar getLedSeekbar() {
        return this.seekbar;
    }

    public void setVolume(int i) {
        ImageView imageView = this.icon;
        Bitmap bitmap;
        if (i == 0) {
            bitmap = this.offBitmap;
        } else {
            bitmap = this.onBitmap;
        }
        imageView.setImageBitmap(bitmap);
        this.seekbar.setPos(i);
    }
}
