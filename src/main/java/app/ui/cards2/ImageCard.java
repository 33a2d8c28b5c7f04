/*
 * A card view holding one centered ImageView that is created in the constructor and exposed both
 * as a public field and through getImgV, so callers set its bitmap and padding directly.
 */
package app.ui.cards2;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {

    public final ImageView imageView;

    public ImageCard(Context context) {
        super(context, null);
        imageView = new ImageView(context);
        // The image keeps its own size and sits centered in the card.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(imageView, params);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
