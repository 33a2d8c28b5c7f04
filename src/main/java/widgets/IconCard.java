package widgets;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Card holding one icon at its natural size, centred by gravity 17. The image is set through
 * getImgV.
 */
public final class IconCard extends CardView {
    public final ImageView icon;

    public IconCard(Context context) {
        super(context, null);
        this.icon = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        addView(this.icon, layoutParams);
    }

    public ImageView getImgV() {
        return this.icon;
    }
}
