/*
 * Builds a card holding one centred ImageView. No card colour is set, so the card keeps its
 * default background. The image is applied through getImgV.
 */
package cards;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Card holding one icon at its natural size, centred. The image is set through
 * getImgV.
 */
public final class BrightnessCard extends CardView {
    public final ImageView icon;

    public BrightnessCard(Context context) {
        super(context, null);
        this.icon = new ImageView(context);
        // WRAP_CONTENT lets the ImageView size itself from the image assigned later.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centred on both axes, whatever size the card is given.
        layoutParams.gravity = Gravity.CENTER;
        addView(this.icon, layoutParams);
    }

    public ImageView getImgV() {
        return this.icon;
    }
}
