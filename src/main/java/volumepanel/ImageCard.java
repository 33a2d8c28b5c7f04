/*
 * The same centered-image card as the ralvevel ImageCard, but with a fixed dark background color
 * set before the image view is added; getImgV gives callers the image.
 */
package volumepanel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {
    public final ImageView imageView;

    public ImageCard(Context context) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#2A282C"));
        ImageView imageView2 = new ImageView(context);
        this.imageView = imageView2;
        // The image keeps its own size and
        // stays centered on the dark card.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(imageView2, params);
    }

    /**
     * Returns the single ImageView created in the constructor; the field is final and never
     * replaced.
     */
    public ImageView getImgV() {
        return this.imageView;
    }
}
