/*
 * Card with a rounded, outlined background that stacks a themed seekbar, three cells tall, above a
 * smaller icon anchored at the bottom centre. setVolume updates both together: it moves the
 * seekbar and swaps the icon between the muted and normal bitmap.
 */
package app.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import ui.seekbar.ThemedSeekbarView;

@SuppressLint({"ViewConstructor"})
public final class WelroFen extends CardView {
    public final ImageView iconView;
    public final ThemedSeekbarView androidSeekbar;
    // Neither bitmap is assigned in this class, so callers set both before calling setVolume.
    public Bitmap mutedIcon;
    public Bitmap volumeIcon;

    @SuppressLint({"ClickableViewAccessibility"})
    public WelroFen(Context context, int itemSize, int margin) {
        super(context, null);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Corner radius uses integer division of the screen width by 50: 1080 px gives 21. The
        // outline is 0.5% of the width: 1080 * 0.5 / 100 = 5.4, truncated to 5 px.
        gradientDrawable.setCornerRadius(context.getResources().getDisplayMetrics().widthPixels / 50);
        gradientDrawable.setStroke((int) (context.getResources().getDisplayMetrics().widthPixels * 0.5f / 100.0f), Color.parseColor("#F9595F"));
        this.setBackground(gradientDrawable);
        LayoutParams frameLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, itemSize * 3);
        androidSeekbar = new ThemedSeekbarView(context);
        frameLayoutParams.setMargins(0, margin, 0, 0);
        addView(androidSeekbar, frameLayoutParams);
        this.iconView = new ImageView(context);
        // The icon side is itemSize / 1.5, truncated: an itemSize of 129 gives 86 px.
        LayoutParams frameLayoutParams1 = new FrameLayout.LayoutParams((int) (itemSize / 1.5), (int) (itemSize / 1.5));
        // 81 is Gravity.BOTTOM (80) | Gravity.CENTER_HORIZONTAL (1).
        frameLayoutParams1.gravity = 81;
        frameLayoutParams1.setMargins(0, 0, 0, margin / 2);
        addView(iconView, frameLayoutParams1);
    }

    public final ThemedSeekbarView getAndroidSeekbar() {
        return androidSeekbar;
    }

    public final ImageView getImg() {
        return iconView;
    }

    public final void setVolume(int volume) {
        // Only a volume of exactly 0 shows the muted bitmap; every other value shows the normal
        // one.
        iconView.setImageBitmap(volume == 0 ? mutedIcon : volumeIcon);
        androidSeekbar.setPos(volume);
    }
}
