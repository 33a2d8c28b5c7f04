package app.volume5;

import android.content.Context;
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
        // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER, so the image keeps its own size and
        // sits centered in the card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        addView(imageView, layoutParams);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
