package app.ui.cards2;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {

    public final ImageView imageView;

    public ImageCard(Context context) {
        super(context, null);
        imageView = new ImageView(context);
        // -2 is WRAP_CONTENT, so the image keeps its own size and sits centered in the card.
        LayoutParams params = new LayoutParams(-2, -2);
        params.gravity = Gravity.CENTER;
        addView(imageView, params);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
