/*
 * Builds a near-black CardView holding one ImageView added at wrap-content size with centre
 * gravity. The card draws nothing else and sets no size of its own, so callers size it, and the
 * icon keeps its natural size in the middle.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * A card with a #1C1C1C background holding one centred icon at its own content size. The image is
 * set through getImgV.
 */
public final class CardIconView extends CardView {
    public final ImageView imageView;

    public CardIconView(Context context) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#1C1C1C"));
        this.imageView = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(this.imageView, layoutParams);
    }

    public ImageView getImgV() {
        return this.imageView;
    }
}
