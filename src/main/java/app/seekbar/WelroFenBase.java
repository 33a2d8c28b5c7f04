/*
 * Card with the same rounded corners and outline as the seekbar card, holding one centred image
 * view that callers fill through getImgV.
 */
package app.seekbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class WelroFenBase extends CardView {
    public final ImageView imageView;

    public WelroFenBase(Context context) {
        super(context, null);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Radius is the screen width divided by 50 in integer math, and the stroke is 0.5% of the
        // width, both truncated to whole pixels.
        gradientDrawable.setCornerRadius(context.getResources().getDisplayMetrics().widthPixels / 50);
        gradientDrawable.setStroke((int) (context.getResources().getDisplayMetrics().widthPixels * 0.5f / 100.0f), Color.parseColor("#F9595F"));
        this.setBackground(gradientDrawable);
        this.imageView = new ImageView(context);
        // WRAP_CONTENT with centre gravity keeps the image at its own size in the middle of the
        // card.
        LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(imageView, layoutParams);
    }

    public final ImageView getImgV() {
        return imageView;
    }

}
