/*
 * A card containing a single ImageView that fills it, reached through getImgV so the caller can
 * set the icon.
 */
package widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Card holding one centred icon: the ringer and expand buttons of theme 0.
 */
public final class ImageCardView extends CardView {

    public final ImageView imageView;

    public ImageCardView(Context context) {
        super(context, null);
        imageView = new ImageView(context);
        // The image view fills the card, so the CENTER gravity does not change where it sits. How
        // the icon fits inside it is set by the ImageView's scale type.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(imageView, params);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
