/*
 * Builds a card with a rounded, stroked border sized from the screen width and a single centred
 * ImageView, which getImgV returns.
 */
package ui.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class IconCard extends CardView {
    public final ImageView icon;

    public IconCard(Context context) {
        super(context, null);

        GradientDrawable border = new GradientDrawable();
        // The division runs first and is integer: a 1080 px wide screen gives 1080 / 50 = 21,
        // times 3, for a radius of 63 px.
        int roundness = context.getResources().getDisplayMetrics().widthPixels / 50 * 3;
        border.setCornerRadius(roundness);
        float strokeWidthRatio = 0.5f;
        // Half a percent of the screen width, truncated: 1080 px gives 5.4, so the stroke is 5 px.
        int strokeWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * strokeWidthRatio / 100);
        border.setStroke(strokeWidth, Color.parseColor("#619765"));
        super.setBackground(border);

        this.icon = new ImageView(context);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The icon keeps its own size, centred.
        iconParams.gravity = Gravity.CENTER;

        super.addView(this.icon, iconParams);
    }

    public ImageView getImgV() {
        return this.icon;
    }

}
