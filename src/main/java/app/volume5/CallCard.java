/*
 * Builds a CardView with one ImageView child at wrap-content size with centre gravity, so the
 * image keeps its natural size in the middle of the card. No background colour is set, so the card
 * keeps CardView's default. The image is supplied through getImgV.
 */
package app.volume5;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Theme 39 button card: one centred icon at its own size.
 */
public final class CallCard extends CardView {
    public final ImageView imageView;

    public CallCard(Context context) {
        super(context, null);
        imageView = new ImageView(context);
        // The image keeps its own size and
        // sits centered in the card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(imageView, layoutParams);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
