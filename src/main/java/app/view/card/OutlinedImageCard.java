/*
 * A CardView with an outline sized from the screen width and a single ImageView, at its natural
 * size, centered inside it.
 */
package app.view.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class OutlinedImageCard extends CardView {

    public final ImageView imageView;

    public OutlinedImageCard(Context c) {
        super(c, null);
        GradientDrawable gradientDrawable = new GradientDrawable();

        // The radius is the screen width divided by 50 using integer division, so 1080 px gives
        // 21.
        gradientDrawable.setCornerRadius(c.getResources().getDisplayMetrics().widthPixels / 50);
        // The stroke is 0.5% of the screen width, truncated, so 1080 px gives 5 px.
        gradientDrawable.setStroke((int) ((c.getResources().getDisplayMetrics().widthPixels * 0.5f) / 100), Color.parseColor("#FF8A00"));
        // The GradientDrawable replaces the card's own background, so the outline and its rounded
        // corners come from this drawable.
        setBackground(gradientDrawable);

        imageView = new ImageView(c);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        lp.gravity = Gravity.CENTER;
        addView(imageView,lp);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
