/*
 * Wraps one ImageView in a card, centered at its own wrapped size.
 */
package app.ui.card;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class IconCardView
extends CardView {
    public final ImageView imageView;

    public IconCardView(Context context) {
        super(context, null);
        this.imageView = new ImageView(context);
        // The image keeps its own size and sits in
        // the middle of the card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        this.addView(this.imageView, layoutParams);
    }

    /**
     * Returns the same view as the public field imageView, so a bitmap or padding set through
     * either one changes what the card shows.
     */
    public ImageView getImgV() {
        return this.imageView;
    }
}
