/*
 * A card with a rounded black background, a red stroke and one centred image, which callers reach
 * through getImgV.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCardView extends CardView {

    public final ImageView image;

    public ImageCardView(Context context) {
        super(context, null);

        GradientDrawable drawable = new GradientDrawable();
        // Radius is screen width / 50 in integer math, so 1080 px gives 21. The stroke is 0.5% of
        // the width truncated, so 1080 px gives 5.
        drawable.setCornerRadius(context.getResources().getDisplayMetrics().widthPixels / 50);
        drawable.setStroke((int) (context.getResources().getDisplayMetrics().widthPixels * 0.5f / 100),
                Color.parseColor("#FF0000"));
        drawable.setColor(Color.parseColor("#000000"));
        setBackground(drawable);

        image = new ImageView(context);
        // WRAP_CONTENT with centre gravity keeps the image at its bitmap's size in the middle of
        // the card.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        params.gravity = Gravity.CENTER;
        addView(image, params);

    }

    public ImageView getImgV() {
        return image;
    }
}
