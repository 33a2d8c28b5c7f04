/*
 * Wraps one ImageView in a CardView; the constructor creates the view and centers it at its
 * natural size, and callers reach it through getImgV to set its bitmap or padding.
 */
package ralvevel;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {
    public final ImageView imageView;

    public ImageCard(Context context) {
        // Null attributes: the card takes no XML styling.
        super(context, null);
        ImageView imageView2 = new ImageView(context);
        this.imageView = imageView2;
        // The image keeps its own size and
        // sits centered in the card.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(imageView2, params);
    }

    public ImageView getImgV() {
        return this.imageView;
    }
}
