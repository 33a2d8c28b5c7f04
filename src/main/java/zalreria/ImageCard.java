package zalreria;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {
  public final ImageView imgV;

  public ImageCard(Context context) {
    super(context, null);
    this.imgV = new ImageView(context);
    // -2 is WRAP_CONTENT on both sides, and gravity 17 centers the image in the card.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
      -2, -2);
    layoutParams.gravity = 17;
    addView(this.imgV, layoutParams);
  }

  public final ImageView getImgV() {
    return this.imgV;
  }
}
