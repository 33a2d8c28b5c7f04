/*
 * A white card with a SeekbarTheme slider across its full width and an icon pinned bottom-centre.
 * setVolume keeps both in step, showing offBitmap at volume 0 and onBitmap otherwise.
 */
package zalreria;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import volume.controls.SeekbarTheme;

public final class VolumeZalreRia extends CardView {
  public final ImageView img;
  public final SeekbarTheme seekbarTheme;

  /**
   * Assigned by callers, and setVolume picks between the two.
   */
  public Bitmap onBitmap;
  public Bitmap offBitmap;

  @SuppressLint("ClickableViewAccessibility")
  public VolumeZalreRia(Context context, int screenWidthPx, int margin) {
    super(context, null);

    // -1 is the ARGB int for opaque white.
    setCardBackgroundColor(-1);

    // This is 3.5 times screenWidthPx in integer math: 400 gives 200 + 1200 = 1400.
    final int height = screenWidthPx / 2 + screenWidthPx * 3;

    // The slider fills the card's width.
    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, height);

    SeekbarTheme seekbarTheme = new SeekbarTheme(context);
    this.seekbarTheme = seekbarTheme;
    addView(seekbarTheme, frameLayoutParams);

    ImageView img = new ImageView(context);
    this.img = img;

    FrameLayout.LayoutParams imgLP = new FrameLayout.LayoutParams(
      (int) (screenWidthPx / 1.5), (int) (screenWidthPx / 1.5));
    imgLP.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    imgLP.setMargins(0, 0, 0, margin / 2);
    addView(img, imgLP);
  }

  public final SeekbarTheme getAndroidSeekbar() {
    return this.seekbarTheme;
  }

  public final ImageView getImg() {
    return this.img;
  }

  /**
   * The volume goes to the slider unscaled, so its range must match the slider's max.
   */
  public final void setVolume(int volume) {
    img.setImageBitmap(volume == 0 ? offBitmap : onBitmap);
    seekbarTheme.setPos(volume);
  }
}
