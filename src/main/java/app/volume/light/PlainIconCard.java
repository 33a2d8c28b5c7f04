/*
 * White card with a single ImageView centred at its natural size; getImgV hands that view to
 * callers so they can set the image.
 */
package app.volume.light;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class PlainIconCard extends CardView {

    public final ImageView imageView;

    public PlainIconCard(Context context) {
        super(context, null);
        // Going through the card colour setter rather than setBackground keeps CardView's own
        // rounded card drawing.
        setCardBackgroundColor(Color.parseColor("#ffffff"));
        this.imageView = new ImageView(context);
        final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER;
        this.addView(this.imageView, layoutParams2);
    }

    public ImageView getImgV() {
        return this.imageView;
    }
}
