/*
 * Wraps one ImageView in a card, centered at its natural size. Callers reach it through the public
 * image field or through getImgV, which return the same view. Unlike the dark level cards, this
 * card keeps its default background colour.
 */
package ui.iosseekbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {
    public final ImageView image;

    public ImageCard(Context context) {
        super(context);
        FrameLayout.LayoutParams iconParams;
        image = new ImageView(context);
        // The image keeps its own size.
        iconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.CENTER;
        addView(image,iconParams);
    }

    public ImageView getImgV() {
        return image;
    }
}
