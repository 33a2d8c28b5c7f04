package app.ui.card;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class IconCardView
extends CardView {
    public final ImageView imageView;

    public IconCardView(Context context) {
        super(context, null);
        this.imageView = new ImageView(context);
        // -2 is WRAP_CONTENT and gravity 17 is CENTER, so the image keeps its own size and sits in
        // the middle of the card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        this.addView(this.imageView, layoutParams);
    }

    public ImageView getImgV() {
        return this.imageView;
    }
}
