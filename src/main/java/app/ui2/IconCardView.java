package app.ui2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class IconCardView extends CardView {
    public final ImageView icon;
    public IconCardView(Context paramContext) {
        super(paramContext,null);
        icon = new ImageView(paramContext);

        // Both -2 values are WRAP_CONTENT, and gravity 17 is Gravity.CENTER, so the icon keeps its
        // own size and sits in the middle of the card.
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(-2, -2);
        iconParams.gravity = 17;

        addView(icon, iconParams);
    }

    public final ImageView getImgV() {
        return this.icon;
    }
}
