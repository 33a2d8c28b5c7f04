/*
 * Builds a dark card that holds one ImageView, centered and at the image's natural size. Callers
 * set its bitmap through the public image field or through getImgV; both give the same instance.
 */
package app.volume.ui2;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class VolumeIconCard extends CardView {
    public final ImageView image;

    public VolumeIconCard(Context context) {
        super(context);
        setCardBackgroundColor(Color.parseColor("#17202E"));
        FrameLayout.LayoutParams iconParams;
        image = new ImageView(context);
        // The image stays at its natural size in the center.
        iconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.gravity = Gravity.CENTER;
        addView(image,iconParams);
    }

    public ImageView getImgV() {
        return image;
    }
}
