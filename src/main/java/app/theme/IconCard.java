/*
 * Builds a white CardView whose only child is an ImageView, added at wrap-content size with centre
 * gravity, so the image keeps its natural size in the middle of the card. The image is left empty
 * here and is set through getImgV.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * A white card holding one centered icon at its own size.
 */
public final class IconCard extends CardView {

    public final ImageView imageView;

    public IconCard(Context context) {
        super(context, null);
        setCardBackgroundColor(Color.WHITE);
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
