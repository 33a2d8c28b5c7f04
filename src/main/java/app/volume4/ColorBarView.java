/*
 * Draws a vertical volume bar over what VolumeSlider draws. It first draws a 10-pixel-wide track
 * that is centred horizontally and runs the full height. It then draws a filled part of the same
 * width from the bottom up to the current progress. The filled part is coloured by a five-stop
 * vertical gradient that is set up once in the constructor.
 */
package app.volume4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import animation.Helpers;

import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

public final class ColorBarView extends VolumeSlider {

    public Paint basePaint;      // track
    public Paint gradientPaint;  // filled part

    public ColorBarView(final Context context) {
        super(context);

        // ── Gradient colours of the filled part ──────────────
        final int[] gradientColors = {
                getResources().getColor(R.color.color_1_theme_realme_4),
                getResources().getColor(R.color.color_2_theme_realme_4),
                getResources().getColor(R.color.color_3_theme_realme_4),
                getResources().getColor(R.color.color_4_theme_realme_4),
                getResources().getColor(R.color.color_5_theme_realme_4)
        };

        // Base track
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setStyle(Paint.Style.FILL);

        // Fill bar — the shader below gives it its colours
        gradientPaint = Helpers.createColoredPaint("#000000", basePaint, Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);

        // Before layout getHeight() returns 0, so this gradient spans y 0 to 400, with its five
        // colours evenly spaced because the positions array is null. CLAMP repeats the edge
        // colours above and below that range, and the shader supplies the colour in place of the
        // paint's own.
        gradientPaint.setShader(new LinearGradient(
                0, 0,
                0, getHeight() + 400,
                gradientColors,
                null,
                Shader.TileMode.CLAMP
        ));
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // ── Draw empty base track ─────────────────────────
        canvas.drawRect(
                (getWidth() >> 1) - 5,
                0,
                (getWidth() >> 1) + 5,
                getHeight(),
                basePaint
        );

        // ── Draw filled portion, from the bottom up to the current progress ──
        final int filledTop = getHeight() - getHeight() * progress / max;
        // (getWidth() >> 1) halves the width, so a 60-pixel-wide view gets x 25 to 35. filledTop
        // multiplies before it divides: with height 300, progress 70 and max 100 it is 300 - 21000
        // / 100 = 90. max must not be 0, since integer division by zero throws.
        canvas.drawRect(
                (getWidth() >> 1) - 5,
                filledTop,
                (getWidth() >> 1) + 5,
                getHeight(),
                gradientPaint
        );
    }
}
