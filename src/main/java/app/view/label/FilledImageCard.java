/*
 * A CardView with a fixed dark background and one ImageView, at its natural size, centered inside
 * it.
 */
package app.view.label;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class FilledImageCard extends CardView {

    public final ImageView imageView;

    public FilledImageCard(Context c) {
        super(c, null);

        // Unlike OutlinedImageCard, no outline drawable is set, so the card keeps its own
        // background and corner handling.
        setCardBackgroundColor(Color.parseColor("#2A282C"));

        imageView = new ImageView(c);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        lp.gravity = Gravity.CENTER;
        addView(imageView,lp);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
