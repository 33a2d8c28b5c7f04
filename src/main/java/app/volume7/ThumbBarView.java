/*
 * Draws a slider as a thin vertical track with a coloured part that grows up from the bottom in
 * proportion to progress / max, plus an optional thumb image centred on the top edge of that
 * coloured part. All the work happens in onDraw, using the radius, progress and max fields of
 * VolumeSlider.
 */
package app.volume7;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.prefs.ThemeBitmaps;
import app.view2.VolumeSlider;

public final class ThumbBarView extends VolumeSlider {
  public Paint fillPaint;
  public Paint thumbPaint;
  public Bitmap thumbBitmap;

  public ThumbBarView(Context context) {
    super(context);
    // Flag 1 is ANTI_ALIAS_FLAG. This paint draws the whole track in black, and thumbPaint draws
    // the filled part over it.
    fillPaint = new android.graphics.Paint(1);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(Color.parseColor("#000000"));
    fillPaint.setStrokeCap(Paint.Cap.ROUND);
    fillPaint.setStrokeJoin(Paint.Join.ROUND);
    thumbPaint = new android.graphics.Paint(1);
    thumbPaint.setStyle(Paint.Style.FILL);
    thumbPaint.setColor(Color.parseColor("#FF4218"));
    // onDraw checks this for null and draws no thumb image in that case.
    thumbBitmap = ThemeBitmaps.loadBitmap(getContext(), "thumb_theme", "thumb_windows_0");
  }

  @Override
  @SuppressLint("DrawAllocation")
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The track is 10 px wide, centred on getWidth() >> 1 (half the width), and inset by height /
    // 10 at the top and the bottom.
    RectF rectF =
        new RectF(
            (float) ((getWidth() >> 1) - 5),
            (float) (getHeight() / 10),
            (float) ((getWidth() >> 1) + 5),
            (float) (getHeight() - (getHeight() / 10)));
    canvas.drawRoundRect(rectF, (float) radius, (float) radius, fillPaint);
    // Distance from the top of the track to the top of the filled part
    int offset =
        (getHeight() - (getHeight() / 5))
            - (((getHeight() - (getHeight() / 5)) * progress) / max);
    // With height 200 the track runs from 20 to 180 and its length is 200 - 40 = 160. Progress 25
    // of max 100 gives offset 160 - 40 = 120, so the filled part spans 140 to 180. A max of 0
    // throws ArithmeticException in the division above.
    rectF =
        new RectF(
            (float) ((getWidth() >> 1) - 5),
            (float) ((getHeight() / 10) + offset),
            (float) ((getWidth() >> 1) + 5),
            (float) (getHeight() - (getHeight() / 10)));
    canvas.drawRoundRect(rectF, (float) radius, (float) radius, thumbPaint);
    // The thumb is width - height/10 tall and centred on the fill's top edge. With width 60 and
    // height 200 it is 40 tall and thumbTop is -20 + 120 = 100, so it is drawn from 120 to 160
    // around the edge at 140, and from x 5 to 55.
    int thumbTop = -(getWidth() - (getHeight() / 10)) / 2 + offset;
    int thumbBottom = getWidth() - (getHeight() / 10) + thumbTop;
    Bitmap bitmap = thumbBitmap;
    if (bitmap != null) {
      rectF =
          new RectF(
              (float) ((getWidth() >> 2) - 10),
              (float) ((getHeight() / 10) + thumbTop),
              (float) (((getWidth() * 3) >> 2) + 10),
              (float) ((getHeight() / 10) + thumbBottom));
      canvas.drawBitmap(bitmap, null, rectF, null);
    }
  }
}
