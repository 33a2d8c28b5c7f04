/*
 * Builds a CardView with a near-black background and one ImageView child at wrap-content size with
 * centre gravity, so any image given through getImgV keeps its natural size and sits in the
 * middle. The card holds no other child.
 */
package app.ui.ralvevel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * A card with a #1C1C1C background holding one centered icon at its own size.
 */
public final class DarkImageCard extends CardView {

    public final ImageView imageView;

    public DarkImageCard(Context context) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#1C1C1C"));
        imageView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(imageView, params);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
