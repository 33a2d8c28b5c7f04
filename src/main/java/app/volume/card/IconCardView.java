/*
 * Card holding one centred ImageView at its natural size, over a white rounded background with a
 * thin black border, both sized from the screen width; getImgV hands the view to callers.
 */
package app.volume.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class IconCardView extends CardView {

    public final ImageView imageView;

    public IconCardView(Context context) {
        super(context, null);
        final GradientDrawable gradientDrawable = new GradientDrawable();
        // Integer division comes first: a 1080 px wide screen gives 1080 / 50 = 21, times 3, for a
        // 63 px radius.
        gradientDrawable.setCornerRadius((context.getResources().getDisplayMetrics().widthPixels / 50) * 3);
        // The stroke is 0.5% of the screen width, truncated: 1080 px gives 5.4, so 5 px.
        gradientDrawable.setStroke((int) ((0.5f * context.getResources().getDisplayMetrics().widthPixels) / 100), Color.parseColor("#000000"));
        gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        // This replaces the card's own background with the drawable, so the corners come from the
        // drawable's radius.
        this.setBackground(gradientDrawable);
        this.imageView = new ImageView(context);
        final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER;
        this.addView(this.imageView, layoutParams2);
    }

    public ImageView getImgV() {
        return this.imageView;
    }
}
