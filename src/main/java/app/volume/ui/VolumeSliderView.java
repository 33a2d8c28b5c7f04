/*
 * Custom VolumeSlider that paints a vertical track, a gradient fill up to the current progress, a
 * thumb bitmap and an icon at the top edge of the fill. The constructor builds the paints, the
 * five-colour gradient and the thumb bitmap once. onDraw recomputes every position from width,
 * height, progress and max on each draw. setIcon only stores the bitmap, which appears on the next
 * draw.
 */
package app.volume.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import animation.Helpers;

import app.prefs.ThemeBitmaps;
import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

public final class VolumeSliderView extends VolumeSlider
{
  public Paint borderPaint;
  public Bitmap thumbBitmap;
  public Paint fillPaint, thumbPaint;
  public Paint iconPaint, trackPaint;
  public Bitmap icon;

  public VolumeSliderView(final Context context)
  {
    super(context);
    // @formatter:off
      final int[] colors = {getResources().getColor(R.color.color_1_theme_android_0),
                            getResources().getColor(R.color.color_2_theme_android_0),
                            getResources().getColor(R.color.color_3_theme_android_0),
                            getResources().getColor(R.color.color_4_theme_android_0),
                            getResources().getColor(R.color.color_5_theme_android_0)};
      // @formatter:on

    this.radius = ThemeBitmaps.dp(35);
    // Starts at 60 of the inherited max.
    progress = 60;

    trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    trackPaint.setStyle(Paint.Style.FILL);
    borderPaint = Helpers.createColoredPaint("#333333", trackPaint, 1);
    borderPaint.setStyle(Paint.Style.FILL);
    // Colour 0 is fully transparent and replaces whatever colour createColoredPaint set.
    borderPaint.setColor(0);
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    // getHeight() is still 0 in the constructor, so the gradient spans the first 400 pixels from
    // the top and CLAMP holds the last colour below that.
    fillPaint.setShader(new LinearGradient(0, 0, 0, 400 + getHeight(), colors, null, Shader.TileMode.CLAMP));

    thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    thumbPaint.setStyle(Paint.Style.FILL);
    iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    iconPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    // onDraw skips the thumb if this is null.
    thumbBitmap = ThemeBitmaps.loadBitmap(getContext(), "thumb_theme", "thumb_heart");
  }

  @SuppressLint("DrawAllocation")
  @Override
  public final void onDraw(final Canvas canvas)
  {
    super.onDraw(canvas);

    // The track is a 10 px bar centred horizontally and inset 50 px at the top and bottom.
    canvas.drawRoundRect(getWidth() / 2 - 5, 50, getWidth() / 2 + 5, getHeight() - 50, getWidth() / 2, getWidth() / 2, trackPaint);

    // Top of the filled part, kept at least one view width above the bottom
    var ypos = getHeight() - getHeight() * progress / max;
    // Example with height 400, width 80 and max 100: progress 60 gives 400 - 240 = 160, which
    // stays; progress 10 gives 360, which is clamped to 320.
    if (ypos > getHeight() - getWidth())
    {
      ypos = getHeight() - getWidth();
    }
    // The fill runs from 20 px below ypos to 20 px above the bottom, inset 15 px on each side.
    canvas.drawRoundRect(15, ypos + 20, getWidth() - 15, getHeight() - 20, radius, radius, fillPaint);

    // Adds 1 when the width is odd and 0 when it is even; a width of 81 gives 81 - 80 = 1.
    ypos = getWidth() - getWidth() / 2 * 2 + ypos;
    int top = ypos + getWidth();
    // The thumb spans from ypos to ypos + width + width/10 - 15; with width 80 and ypos 160 that
    // is 160 to 233.
    int bottom = top + getWidth() / 10 - 15;
    if (thumbBitmap != null)
    {
      canvas.drawBitmap(thumbBitmap, null, new RectF(0, ypos, getWidth(), bottom), thumbPaint);
    }

    // The icon is a centred square half the view's width, starting a quarter width below ypos.
    // With width 80 and ypos 160 it covers 20 to 60 across and 180 to 220 down.
    top = ypos + getWidth() / 4;
    bottom = top + getWidth() / 2;
    if (icon != null)
    {
      canvas.drawBitmap(icon, null, new RectF(getWidth() >> 2, top, getWidth() * 3 >> 2, bottom), iconPaint);
    }
  }

  /**
   * Only stores the bitmap and does not invalidate; the icon shows on the next onDraw.
   */
  public void setIcon(final Bitmap bitmap)
  {
    this.icon = bitmap;
  }
}
