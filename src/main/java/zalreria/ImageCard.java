/*
 * A CardView holding a single ImageView, which callers reach through getImgV to set its bitmap and
 * padding.
 */
package zalreria;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {
  public final ImageView imgV;

  public ImageCard(Context context) {
    // Passing null attributes builds the card with CardView's defaults.
    super(context, null);
    this.imgV = new ImageView(context);
    // The image keeps its own size, centred in the card.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;
    addView(this.imgV, layoutParams);
  }

  public final ImageView getImgV() {
    return this.imgV;
  }
}
