/*
 * A rounded card that holds one centered ImageView, reachable both as a public field and through
 * getImgV, where callers set its bitmap and padding.
 */
package ui.card2;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {

    public final ImageView image;

    public ImageCard(Context context) {
        super(context, null);
        image = new ImageView(context);
        // WRAP_CONTENT with centered gravity keeps the image at its own size in the middle of the
        // card.
        FrameLayout.LayoutParams vlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vlp.gravity = Gravity.CENTER;
        this.addView(image, vlp);
    }

    public ImageView getImgV() {
        return image;
    }

}
