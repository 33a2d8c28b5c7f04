/*
 * Card with a dark background colour and one centred ImageView at its natural size, exposed
 * through getImgV so callers can set the image.
 */
package app.volume.dark;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class DarkIconCard extends CardView {

    public final ImageView imageView;

    public DarkIconCard(Context context) {
        super(context, null);
        // Uses the card colour setter rather than setBackground, so CardView keeps drawing its own
        // rounded card.
        setCardBackgroundColor(Color.parseColor("#1C1C1C"));
        this.imageView = new ImageView(context);
        final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER;
        this.addView(imageView, layoutParams2);
    }

    public ImageView getImgV() {
        return this.imageView;
    }
}
