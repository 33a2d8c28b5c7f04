/*
 * Card that shows one ImageView centered at its natural size. getImgV exposes it so callers set
 * its bitmap and padding.
 */
package ui.icon2;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class CenteredIconCard extends CardView {

    public final ImageView icon;

    public CenteredIconCard(Context context) {
        super(context, null);

        icon = new ImageView(context);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centering works because CardView lays out its children as a FrameLayout.
        params.gravity = Gravity.CENTER;
        addView(icon, params);
    }

    public ImageView getImgV() {
        return icon;
    }
}
