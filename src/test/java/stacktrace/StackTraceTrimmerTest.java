/*
 * Checks that StackTraceTrimmer returns a trace of up to 1024 frames as the same array. A longer
 * trace falls back to its first and last 512 frames, and a chain of trimmers stops at the first
 * result under the limit.
 */
package stacktrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

public class StackTraceTrimmerTest {
    static StackTraceElement[] frames(int count) {
        StackTraceElement[] frames = new StackTraceElement[count];
        for (int i = 0; i < count; i++) {
            // Every frame is its own object, so assertSame checks the exact position each kept
            // frame came from.
            frames[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        return frames;
    }

    /**
     * Up to 1024 frames pass unchanged; the trimmers are tried in turn until one gets under 1025,
     * and without one that does, the trace keeps its first and last 512.
     */
    @Test
    public void trimsLongTracesToTheirEnds() {
        StackTraceTrimmer trimmer = new StackTraceTrimmer();
        StackTraceElement[] shortTrace = frames(1024);
        // At exactly 1024 frames the same array comes back, not a copy.
        assertSame(shortTrace, trimmer.trim(shortTrace));

        StackTraceElement[] longTrace = frames(2000);
        StackTraceElement[] trimmed = trimmer.trim(longTrace);
        assertEquals(1024, trimmed.length);
        // From 2000 frames, indexes 0 to 511 are kept, then 1488 to 1999, so index 512 of the
        // result is frame 1488.
        assertSame(longTrace[511], trimmed[511]);
        assertSame(longTrace[2000 - 512], trimmed[512]);
        assertSame(longTrace[1999], trimmed[1023]);

        StackTraceTrimmer chain = new StackTraceTrimmer(
                t -> Arrays.copyOf(t, 1500),
                t -> Arrays.copyOf(t, 100),
                t -> { throw new AssertionError("not reached"); });
        // 1500 is still over the limit, so the second trimmer runs, and its 100 frames stop the
        // chain before the third.
        assertEquals(100, chain.trim(longTrace).length);
    }
}
