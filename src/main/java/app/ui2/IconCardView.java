/*
 * A card that holds one ImageView centred in it; the view is public and also returned by getImgV,
 * so callers set its bitmap and padding directly.
 */
package app.ui2;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class IconCardView extends CardView {
    public final ImageView icon;
    public IconCardView(Context paramContext) {
        // Passing null attributes gives the card only its default styling, with nothing read from
        // XML.
        super(paramContext,null);
        icon = new ImageView(paramContext);

        // The icon keeps its
        // own size and sits in the middle of the card.
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.CENTER;

        addView(icon, iconParams);
    }

    public final ImageView getImgV() {
        return this.icon;
    }
}
