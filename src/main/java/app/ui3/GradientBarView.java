package app.ui3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import animation.Helpers;

import app.view2.VolumeSlider;

import com.welnotix.customvolume.volumecontrol.R;

/**
 * Draws a 10 px wide vertical bar centred on the view: a full-height base strip, then a gradient
 * strip from the progress line down to the bottom.
 */
public final class GradientBarView extends VolumeSlider {

    public Paint basePaint;
    public Paint gradientPaint;

    public GradientBarView(Context context) {
        super(context);

        int[] colors = new int[]{
                getResources().getColor(R.color.color_1_theme_realme_0),
                getResources().getColor(R.color.color_2_theme_realme_0),
                getResources().getColor(R.color.color_3_theme_realme_0),
                getResources().getColor(R.color.color_4_theme_realme_0),
                getResources().getColor(R.color.color_5_theme_realme_0)
        };

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setStyle(Paint.Style.FILL);

        // Précréer un shader statique avec un dégradé large
        gradientPaint = Helpers.createColoredPaint("#000000", basePaint, 1);
        gradientPaint.setStyle(Paint.Style.FILL);

        // Créer un LinearGradient "long" vertical, par exemple de la hauteur de la view
        LinearGradient shader = new LinearGradient(
                0, 0,
                0, getHeight()+400,
                colors,
                null,
                Shader.TileMode.CLAMP
        );
        // The shader is built once, in the constructor. Before layout getHeight() is 0, so the
        // gradient runs from y=0 to y=400 px and CLAMP repeats the last colour below that.
        gradientPaint.setShader(shader);
    }

    /**
     * max must be non-zero or the division in startY throws ArithmeticException.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps precision: height 300, progress 40, max 100 gives
        // 12000 / 100 = 120, so startY = 180.
        super.onDraw(canvas);

        // Fond de base
        canvas.drawRect(
                (getWidth() >> 1) - 5,
                0,
                (getWidth() >> 1) + 5,
                getHeight(),
                basePaint
        );

        // On ne redéfinit PAS le shader ici !
        int startY = getHeight() - (getHeight() * progress / max);

        // On dessine juste le rectangle de la partie "progress"
        canvas.drawRect(
                (getWidth() >> 1) - 5,
                startY,
                (getWidth() >> 1) + 5,
                getHeight(),
                gradientPaint
        );
    }
}
