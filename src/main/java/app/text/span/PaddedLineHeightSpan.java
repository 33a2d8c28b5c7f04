/*
 * Adjusts each line's font metrics when Android text layout asks for them. Lines wholly inside the
 * span become exactly lineHeight pixels tall, and the line containing the span start gets topExtra
 * more pixels above. Metrics are captured once per paragraph, so every later line scales from the
 * same starting values.
 */
package app.text.span;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

import kotlin.math.MathKt;

import kotlin.text.StringsKt;

public final class PaddedLineHeightSpan implements LineHeightSpan {

    public final int topExtra;
    public final int lineHeight;

    /**
     * Captured metrics stay -1 until the first line in the span is seen; spanOpen marks them as
     * valid for the current paragraph.
     */
    public int savedAscent;
    public int savedDescent;
    public int savedTop;
    public boolean spanOpen;

    public PaddedLineHeightSpan(int topExtra, int lineHeight) {
        this.topExtra = topExtra;
        this.lineHeight = lineHeight;
        savedAscent = -1;
        savedDescent = -1;
        savedTop = -1;
    }

    @Override
    public void chooseHeight(CharSequence charSequence,
        int start,
        int end,
        int spanstartv,
        int v,
        Paint.FontMetricsInt fm) {
        Spanned sp = charSequence instanceof Spanned ? (Spanned) charSequence : null;
        if (sp == null) return;

        int spanStart = sp.getSpanStart(this);
        int spanEnd = sp.getSpanEnd(this);

        // Reuse the metrics captured on the span's first line for all following lines
        if (spanOpen) {
            fm.ascent = savedAscent;
            fm.descent = savedDescent;
            fm.top = savedTop;
        } else if (start >= spanStart) {
            spanOpen = true;
            savedAscent = fm.ascent;
            savedDescent = fm.descent;
            savedTop = fm.top;
        }

        // Scale the line to the requested height while keeping the baseline ratio
        if (start >= spanStart && end <= spanEnd && lineHeight > 0) {
            int currentHeight = fm.descent - fm.ascent;
            if (currentHeight >= 0) {
                // Example: ascent -20 and descent 5 give a height of 25; lineHeight 50 makes the
                // ratio 2, descent 10 and ascent -40, so the line is exactly 50 tall.
                float ratio = 1.0f * lineHeight / currentHeight;
                fm.descent = MathKt.roundToInt(fm.descent * ratio);
                fm.ascent = fm.descent - lineHeight;
            }
        }

        boolean containsTopRow = start <= spanStart && spanStart <= end;
        if (containsTopRow && topExtra > 0) {
            fm.ascent -= topExtra;
            fm.top -= topExtra;
        }

        String lineString = charSequence.subSequence(start, end).toString();
        // A newline ends the paragraph, so the next line captures fresh metrics.
        if (StringsKt.contains(lineString, "\n", false)) {
            spanOpen = false;
        }
    }
}
