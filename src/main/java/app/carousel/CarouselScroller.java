/*
 * Smooth scroller for a carousel layout manager. It derives scroll amounts along the x axis only,
 * from the manager's state.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.b_2;

public final class CarouselScroller extends LinearSmoothScroller {
    public final CarouselLayoutManager layoutManager;

    public CarouselScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);

        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        CarouselLayoutManager lm = this.layoutManager;
        b_2 carouselState = lm.v;
        // Returning null tells the smooth scroller that no direction is available, which happens
        // here when the manager has no state yet.
        if (carouselState == null) return null;
        float desired = lm.h1(carouselState.a, targetPosition);
        // The vector's x is the target's h1 value minus q, and y stays zero.
        return new PointF((desired - lm.q), 0.0F);
    }

    @Override
    public int h(int currentPosition, View view) {
        CarouselLayoutManager lm = this.layoutManager;
        float cur = lm.h1(lm.v.a, RecyclerView.p_2.a0(view));
        // This has the opposite sign to the vector: q minus the view's h1 value, cast to int,
        // which truncates toward zero.
        return (int) (lm.q - cur);
    }

}
