package ui.card2;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {

    public final ImageView image;

    public ImageCard(Context context) {
        super(context, null);
        image = new ImageView(context);
        // -2 is WRAP_CONTENT, so the image keeps its own size and sits centred in the card.
        FrameLayout.LayoutParams vlp = new LayoutParams(-2, -2);
        vlp.gravity = Gravity.CENTER;
        this.addView(image, vlp);
    }

    public ImageView getImgV() {
        return image;
    }

}
