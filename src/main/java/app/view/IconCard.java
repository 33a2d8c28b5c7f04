/*
 * A white card that holds one ImageView, centred at its natural size, reachable through the public
 * field img or through getImgV.
 */
package app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class IconCard extends CardView {

    public final ImageView img;

    public IconCard(Context context) {
        // The null attribute set means the card is built with no XML attributes.
        super(context, null);
        img = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(img, params);
        this.setCardBackgroundColor(Color.parseColor("#ffffff"));
    }

    public ImageView getImgV() {
        return img;
    }
}
