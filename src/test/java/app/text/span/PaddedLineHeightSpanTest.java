/*
 * Checks how PaddedLineHeightSpan rewrites font metrics line by line. Each call gets a fresh copy
 * of the same 20px metrics, so every assertion is measured against a known starting point.
 */
package app.text.span;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaddedLineHeightSpanTest {
    /**
     * Ascent -16 and descent 4 give a 20px line; top and bottom lie 2px and 1px beyond them.
     */
    static Paint.FontMetricsInt metrics() {
        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
        fm.top = -18;
        fm.ascent = -16;
        fm.descent = 4;
        fm.bottom = 5;
        return fm;
    }

    /**
     * Each line of the span is scaled to 40px keeping the baseline ratio (20px becomes 40px, so
     * descent 4 becomes 8); the first line also gets 5px more above it.
     */
    @Test
    public void chooseHeightSetsLineHeightAndTopPadding() {
        PaddedLineHeightSpan span = new PaddedLineHeightSpan(5, 40);
        SpannableString text = new SpannableString("ab\ncd");
        text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Paint.FontMetricsInt first = metrics();
        span.chooseHeight(text, 0, 3, 0, 0, first);
        assertEquals(8, first.descent);
        // The 40px scaling gives an ascent of -32, and the 5px padding makes it -37; top moves by
        // the same 5px, from -18 to -23.
        assertEquals(-37, first.ascent);
        assertEquals(-23, first.top);

        Paint.FontMetricsInt second = metrics();
        // Offset 3 is the line after the newline, so no padding is added: ascent is just the
        // scaled -32 and top stays at -18.
        span.chooseHeight(text, 3, 5, 0, 45, second);
        assertEquals(8, second.descent);
        assertEquals(-32, second.ascent);
        assertEquals(-18, second.top);

        Paint.FontMetricsInt plain = metrics();
        // A plain String carries no span, so the metrics come back unchanged.
        span.chooseHeight("ab", 0, 2, 0, 0, plain);
        assertEquals(-16, plain.ascent);
        assertEquals(4, plain.descent);
    }
}
