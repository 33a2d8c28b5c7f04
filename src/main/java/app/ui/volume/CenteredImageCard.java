/*
 * Wraps a single ImageView in a CardView. The image is added at its own wrap-content size with
 * centred gravity, so it sits in the middle of the card however large the card is laid out.
 */
package app.ui.volume;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class CenteredImageCard extends CardView {

    public final ImageView img;

    public CenteredImageCard(Context context) {
        super(context, null);
        img = new ImageView(context);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        imgParams.gravity = Gravity.CENTER;
        addView(img, imgParams);
    }

    public ImageView getImgV() {
        return img;
    }
}
