/*
 * Turns touch events on a view into nested-scroll calls. A down records the start point. The first
 * move that travels at least touchSlop horizontally, and farther in x than in y, starts one nested
 * scroll. An up or cancel ends the scroll and clears the dragging flag. Nested scrolling is
 * enabled at construction, and moves are measured from the last recorded down.
 */
package util;

import android.view.MotionEvent;
import android.view.View;

import java.util.WeakHashMap;

import compat.ViewAnimation;
import compat.ViewSupport;

public final class TouchSlopHelper {
    public final View view;
    public final float touchSlop;
    public float downX;
    public float downY;
    public boolean isDragging;

    public TouchSlopHelper(View view, float touchSlop) {
        this.view = view;
        WeakHashMap<View, ViewAnimation> weakHashMap = ViewSupport.animations;

        ViewSupport.NestedScrolling.setNestedScrollingEnabled(view, true);
        this.touchSlop = touchSlop;
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != 0) {
            View view = this.view;
            if (action != 1) {
                if (action == 2) {
                    // For example, a down at (10,10) and a move to (30,15) with slop 16 give dx 20
                    // and dy 5, so dragging starts.
                    float xAbs = Math.abs(motionEvent.getX() - this.downX);
                    float yAbs = Math.abs(motionEvent.getY() - this.downY);
                    // A mostly horizontal move past the slop starts a horizontal (axis 1) nested scroll
                    if (!this.isDragging && xAbs >= this.touchSlop && xAbs > yAbs) {
                        this.isDragging = true;
                        WeakHashMap<View, ViewAnimation> weakHashMap = ViewSupport.animations;
                        ViewSupport.NestedScrolling.startNestedScroll(view, 1);
                    }
                    return;
                }
                if (action != 3) {
                    return;
                }
            }
            // This is reached for up (1) and cancel (3), and stopNestedScroll runs even if no drag
            // started.
            this.isDragging = false;
            WeakHashMap<View, ViewAnimation> weakHashMap = ViewSupport.animations;
            ViewSupport.NestedScrolling.stopNestedScroll(view);
            return;
        }
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
    }
}
