/*
 * A CardView with a single ImageView centred at wrap-content size and no background of its own.
 * getImgV returns the same instance as the public imageView field, so callers can use either one.
 */
package app.volume.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {
    public final ImageView imageView;

    public ImageCard(Context context) {
        super(context,null);
        imageView = new ImageView(context);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER;
        addView(imageView,imageParams);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
