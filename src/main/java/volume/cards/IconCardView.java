/*
 * Builds a card with a fixed background color that holds a single centered ImageView; callers set
 * the picture through the public imageView field or through getImgV, which returns the same view.
 */
package volume.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class IconCardView extends CardView {
    public final ImageView imageView;

    public IconCardView(Context context) {
        // A null attribute set means no XML attributes reach the card, so its look comes only from
        // the calls below.
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#2A282C"));

        imageView = new ImageView(context);
        // The image keeps its own size and is not stretched
        // to the card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(imageView, layoutParams);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
