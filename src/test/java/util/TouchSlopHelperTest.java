/*
 * Checks with Robolectric that TouchSlopHelper starts a horizontal nested scroll on its view's
 * parent only after a mostly sideways drag past the slop, and stops it on lift. RecordingParent
 * logs each start and stop it gets, and the test compares that log after each stage of hand-made
 * MotionEvents.
 */
package util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchSlopHelperTest {
    static final class RecordingParent extends FrameLayout {
        final List<String> calls = new ArrayList<>();

        RecordingParent(Context context) {
            super(context);
        }

        @Override
        public boolean onStartNestedScroll(View child, View target, int axes) {
            calls.add("start " + axes);
            return true;
        }

        @Override
        public void onStopNestedScroll(View child) {
            calls.add("stop");
        }
    }

    static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * A horizontal nested scroll starts once the finger has moved more than the slop, mostly
     * sideways, from where it went down; lifting the finger stops it.
     */
    @Test
    public void startsHorizontalScrollPastSlop() {
        Context context = RuntimeEnvironment.getApplication();
        RecordingParent parent = new RecordingParent(context);
        View child = new View(context);
        parent.addView(child);
        TouchSlopHelper helper = new TouchSlopHelper(child, 10f);

        helper.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        // 5 sideways: inside the slop of 10, so nothing starts.
        helper.onTouchEvent(event(MotionEvent.ACTION_MOVE, 105, 100));
        // 12 sideways but 30 down: past the slop yet mostly vertical, and no scroll of either axis
        // starts.
        helper.onTouchEvent(event(MotionEvent.ACTION_MOVE, 112, 130));
        assertEquals(List.of(), parent.calls);
        // 15 sideways and 4 down: past the slop and mostly sideways. The check waits one more
        // move, so either move may start it.
        helper.onTouchEvent(event(MotionEvent.ACTION_MOVE, 115, 104));
        helper.onTouchEvent(event(MotionEvent.ACTION_MOVE, 140, 104));
        assertEquals(List.of("start " + View.SCROLL_AXIS_HORIZONTAL), parent.calls);
        helper.onTouchEvent(event(MotionEvent.ACTION_UP, 140, 104));
        assertEquals(List.of("start " + View.SCROLL_AXIS_HORIZONTAL, "stop"), parent.calls);
    }
}
