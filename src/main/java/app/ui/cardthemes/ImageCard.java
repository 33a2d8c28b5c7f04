/*
 * Builds a dark CardView, its background parsed from a fixed colour string, with one ImageView
 * child added at wrap-content size and centre gravity, so the image keeps its natural size in the
 * middle. No image is set here; callers supply it through getImgV.
 */
package app.ui.cardthemes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * A #2A282C card holding one centered white icon at its own size.
 */
public final class ImageCard extends CardView {

    public final ImageView imageView;

    public ImageCard(Context context) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#2A282C"));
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
