/*
 * Wraps one ImageView in a CardView, centered at its own size, and exposes it through getImgV.
 */
package app.ui.seekbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCardView extends CardView {
    public final ImageView imageView;

    public ImageCardView(Context context) {
        // Null attributes give the card its default style.
        super(context, null);
        imageView = new ImageView(context);
        // The image keeps its own size and sits centered in the card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(imageView, layoutParams);
    }

    /**
     * Returns the same view each time, so a caller can set its bitmap or padding directly.
     */
    public ImageView getImgV() {
        return imageView;
    }
}
