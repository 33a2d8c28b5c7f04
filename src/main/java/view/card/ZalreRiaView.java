package view.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ui.slider.SeekBarView;

/**
 * Custom ZalreRiaView class that consists of a SeekBarView component and an icon component. The
 * icon is placed at the bottom of the seekbar, with a bottom margin derived from the margin given
 * in the constructor. The x argument specifies a card item size.
 */

@SuppressLint("ViewConstructor")
public final class ZalreRiaView extends CardView {

  public Bitmap onBitmap;

  public Bitmap offBitmap;
  public final SeekBarView seekbar;

  public final ImageView icon;

  @SuppressLint("ClickableViewAccessibility")
  public ZalreRiaView(Context context, int x, int margin) {
    super(context, null);
    setCardBackgroundColor(Color.WHITE);

    FrameLayout.LayoutParams seekBarParams =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, x / 2 + x * 3);
    this.seekbar = new SeekBarView(context);
    addView(this.seekbar, seekBarParams);

    this.icon = new ImageView(context);
    FrameLayout.LayoutParams iconParams =
        new FrameLayout.LayoutParams(x/2, x/2);
    iconParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
    // The bottom margin is margin/3 rounded down, e.g. 30 gives 10.
    iconParams.setMargins(0, 0, 0, margin / 3);
    addView(this.icon, iconParams);
  }

  /**
   * Gets the seekbar object. Used for setting min, max value and progress change listener
   *
   * @return Seekbar object.
   */
  public SeekBarView getAndroidSeekbar() {
    return this.seekbar;
  }

  /**
   * Gets ImageView icon object. Used for setting image bitmap resource
   *
   * @return Imageview object.
   */
  public ImageView getImg() {
    return this.icon;
  }

  /**
   * Shows the icon for the given position and moves the seekbar to it.
   *
   * @param pos Seekbar position.
   */
  public void setVolume(final int pos) {
    // Position 0 shows offBitmap and any other position shows onBitmap; both stay null until
    // assigned.
    if (pos == 0) {
      this.icon.setImageBitmap(this.offBitmap);
    } else {
      this.icon.setImageBitmap(this.onBitmap);
    }
    this.seekbar.setPos(pos);
  }
}
