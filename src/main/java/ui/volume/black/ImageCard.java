/*
 * Builds a card view with a fixed dark background whose only child is an image view centred at its
 * natural size. The image view is exposed through a public field and a getter so callers can set
 * the picture.
 */
package ui.volume.black;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Card that will have the Icon Centered inside
 * */
public final class ImageCard extends CardView
{
    public final ImageView imageView;

    public ImageCard(Context ctx){
        super(ctx,null);
        this.setCardBackgroundColor(Color.parseColor("#1C1C1C"));
        this.imageView = new ImageView(ctx);

        // The image view must already exist here, because this call adds it to the card.
        generateLayoutParams();
    }

    private void generateLayoutParams() {
        // WRAP_CONTENT keeps the image at its drawable's own size instead of stretching it to fill
        // the card.
        FrameLayout.LayoutParams imgLP = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        imgLP.gravity = Gravity.CENTER;

        this.addView(this.imageView, imgLP);
    }

    public ImageView getImgV() {
        return imageView;
    }
}
