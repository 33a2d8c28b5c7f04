/*
 * Creates a CardView in code holding one ImageView, which callers reach through getImgV() to set
 * the icon.
 */
package slidercards;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Card holding one centred icon: the ringer and expand buttons of theme 5.
 */
public final class CallIconCard extends CardView {

    public final ImageView icon;

    public CallIconCard(Context context) {
        super(context, null);
        this.icon = new ImageView(context);
        // The image view spans the whole card, so where the icon lands follows from the
        // ImageView's scale type.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(this.icon, params);
    }

    public ImageView getImgV() {
        return this.icon;
    }
}
