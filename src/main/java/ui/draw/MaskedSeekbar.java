/*
 * Draws a vertical slider from two theme bitmaps. A background is stretched over the whole view,
 * and the progress image shows only over a lower band whose height follows progress over max. Each
 * frame builds the mask in an offscreen bitmap the size of the progress image. A rectangle is
 * filled from the fill line to the bottom, then the progress image is drawn on it with SRC_IN, so
 * only the pixels over the rectangle stay. That result is scaled to the view's bounds.
 */
package ui.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import app.prefs.ThemeBitmaps;

import app.view2.VolumeSlider;

public final class MaskedSeekbar extends VolumeSlider {
   public MaskedSeekbar(Context context) {
      super(context);
      this.posPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      getPosPaint().setStyle(Paint.Style.FILL);
      // SRC_IN keeps source pixels only where the target already has alpha, which turns the filled
      // rectangle into the mask.
      getPosPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      this.bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      getBgPaint().setStyle(Paint.Style.FILL);
      this.thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      getThumbPaint().setStyle(Paint.Style.FILL_AND_STROKE);
      // Both bitmaps load once here, and every draw reuses them.
      this.bgBitmap = ThemeBitmaps.loadBitmap(this.getContext(), "seekbarTheme", "bg_progress_5");
      this.progressBitmap = ThemeBitmaps.loadBitmap(this.getContext(), "seekbarTheme", "progress_5");
   }

   @Override
   @SuppressLint({"DrawAllocation"})
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      Bitmap bgBitmap = this.bgBitmap;
      canvas.drawBitmap(bgBitmap, null, new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight()), this.getBgPaint());
      Bitmap progressBitmap = this.progressBitmap;
      // A new bitmap starts fully transparent, so no mask from an earlier frame shows through.
      Bitmap bm = Bitmap.createBitmap(progressBitmap.getWidth(), progressBitmap.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas celoCanvas = new Canvas(bm);
      // Example: for an image height of 200, progress 30 and max 100, this gives 200 - 60 = 140,
      // so rows 140 to 200 (the bottom 30 percent) show. At progress 0 it equals the height, and
      // nothing shows.
      float cl = (float)(progressBitmap.getHeight() - progressBitmap.getHeight() * this.progress / this.max);
      // Only this rectangle's alpha matters. Its color is replaced when the progress image is
      // drawn over it with posPaint.
      celoCanvas.drawRect(0.0F, cl, (float)progressBitmap.getWidth(), (float)progressBitmap.getHeight(), this.getBgPaint());
      celoCanvas.drawBitmap(progressBitmap, 0.0F, 0.0F, this.getPosPaint());
      // Here thumbPaint is just the paint for the scaled copy, and no separate thumb shape is
      // drawn in this method.
      canvas.drawBitmap(bm, null, new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight()), this.getThumbPaint());
   }

   public final Bitmap bgBitmap;
   public final Bitmap progressBitmap;
   public final Paint getBgPaint() {
      return this.bgPaint;
   }
   public final void setBgPaint(Paint bgPaint) {
      this.bgPaint = bgPaint;
   }
   public final Paint getPosPaint() {
      return this.posPaint;
   }
   public final void setPosPaint(Paint posPaint) {
      this.posPaint = posPaint;
   }
   public final Paint getThumbPaint() {
      return this.thumbPaint;
   }
   public final void setThumbPaint(Paint thumbPaint) {
      this.thumbPaint = thumbPaint;
   }
   public Paint bgPaint;
   public Paint posPaint;
   public Paint thumbPaint;
}
