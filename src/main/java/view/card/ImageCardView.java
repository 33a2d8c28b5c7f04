/*
 * A card holding a single ImageView centred at its natural size; callers reach it through getImgV
 * to set the bitmap, padding and animations.
 */
package view.card;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCardView extends CardView {

    public final ImageView imageView;

    public ImageCardView(Context context) {
        // No attributes are passed, so the card takes only its default style.
        super(context, null);
        imageView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(imageView, params);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
