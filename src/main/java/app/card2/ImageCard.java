/*
 * Black rounded card that shows one image, centred at its own size and exposed through getImgV.
 */
package app.card2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {
    public final ImageView image;

    public ImageCard(Context context) {
        super(context, null);
        final GradientDrawable gradientTabBtn = new GradientDrawable();
        // The radius follows screen width, but the integer division happens before the float
        // conversion. A width of 1080 pixels gives 21, not 21.6.
        gradientTabBtn.setCornerRadius(context.getResources().getDisplayMetrics().widthPixels / 50);
        gradientTabBtn.setColor(Color.parseColor("#000000"));

        // The gradient drawable replaces the card's own background, so the corner radius and
        // colour come from it.
        setBackground(gradientTabBtn);
        image = new ImageView(context);
        final FrameLayout.LayoutParams volLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The image sits centred at its
        // own size.
        volLP.gravity = Gravity.CENTER;
        addView(image, volLP);
    }

    public ImageView getImgV() {
        return image;
    }
}
