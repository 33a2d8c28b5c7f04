/*
 * Builds a card with a rounded black background and a thin blue outline, both sized from the
 * screen width, and puts a centered ImageView inside that callers fill through getImgV.
 */
package cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {
    public final ImageView imageView;

    public ImageCard(Context context) {
        super(context, (AttributeSet) null);
        GradientDrawable drawable = new GradientDrawable();
        // Integer division runs before the multiply: a 1080 px wide screen gives 1080 / 50 = 21,
        // times 3 = 63 px radius.
        drawable.setCornerRadius((float) (context.getResources().getDisplayMetrics().widthPixels / 50 * 3));
        // Stroke width is half a percent of the screen width, truncated, so 1080 gives 5 px.
        drawable.setStroke((int) (((float) context.getResources().getDisplayMetrics().widthPixels * 0.5f) / (float) 100), Color.parseColor("#2276DF"));
        drawable.setColor(Color.parseColor("#000000"));
        setBackground(drawable);
        this.imageView = new ImageView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(this.imageView, lp);
    }

    public final ImageView getImgV() {
        return this.imageView;
    }
}
