/*
 * A card that lays a VolumeBarView over a small icon at its bottom, on the same rounded
 * red-stroked background as ImageCardView. setVolume keeps the two in step: it moves the bar and
 * shows iconOff at 0 or iconOn otherwise.
 */
package app.widget2;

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

import app.drawing.VolumeBarView;

public final class WelroFenView extends CardView {

    public final ImageView image;
    public final VolumeBarView seekbar;
    /**
     * Both are null until assigned, and setVolume passes them straight to the image.
     */
    public Bitmap iconOn;
    public Bitmap iconOff;

    @SuppressLint("ClickableViewAccessibility")
    public WelroFenView(Context context, int iconSize, int pad) {
        super(context, null);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(context.getResources().getDisplayMetrics().widthPixels / 50);
        drawable.setStroke((int) (context.getResources().getDisplayMetrics().widthPixels * 0.5f / 100),
                Color.parseColor("#FF0000"));
        drawable.setColor(Color.parseColor("#000000"));
        setBackground(drawable);
        // The bar fills the width and is three and a half icon sizes tall, with the half done in
        // integer math: iconSize 101 gives 303 + 50 = 353.
        FrameLayout.LayoutParams sldrPara = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (iconSize * 3 + iconSize / 2)
        );
        seekbar = new VolumeBarView(context);
        addView(seekbar, sldrPara);

        image = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (iconSize / 1.5), (int) (iconSize / 1.5));
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        params.setMargins(0, 0, 0, pad / 2);
        addView(image, params);
    }

    public VolumeBarView getAndroidSeekbar() {
        return seekbar;
    }

    public void setVolume(int vol) {
        // Only 0 counts as off: any other value, including a negative one, shows iconOn.
        image.setImageBitmap(vol == 0 ? iconOff : iconOn);
        seekbar.setPos(vol);
    }

    public ImageView getImg() {
        return image;
    }
}
