/*
 * A CardView holding one ImageView, centred at its natural size, with a fixed drawable background
 * applied after the child is added. getImgV returns the same instance as the public imageView
 * field.
 */
package app.theme.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.welnotix.customvolume.volumecontrol.R;

public final class ThemedImageCard extends CardView {
    public final ImageView imageView;

    public ThemedImageCard(Context context) {
        super(context,null);
        imageView = new ImageView(context);
        LayoutParams lpt = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lpt.gravity = Gravity.CENTER;
        addView(imageView,lpt);
        setBackgroundResource(R.drawable.bg_cus_img_theme_0);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
