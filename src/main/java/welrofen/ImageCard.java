/*
 * BaseCardView subclass that builds its ImageView once and adds it with wrap-content params, so
 * the icon keeps its own size instead of filling the card, and getImgV always returns that same
 * instance.
 */
package welrofen;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cards.BaseCardView;

/**
 * Black card holding one icon, centred.
 */
public final class ImageCard extends BaseCardView {
    public final ImageView icon;

    public ImageCard(Context context) {
        super(context);
        this.icon = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCardBackgroundColor(Color.parseColor("#000000"));
        setY(1);
        layoutParams.gravity = Gravity.CENTER;
        addView(this.icon, layoutParams);
    }

    public ImageView getImgV() {
        return this.icon;
    }
}
