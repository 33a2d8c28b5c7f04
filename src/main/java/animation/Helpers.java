/*
 * Static helpers for scroll arithmetic, paint color, relative view animation and timed events,
 * with a bundle reader that delegates to yv.b.
 */
package animation;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.ViewPropertyAnimator;

import com.yandex.mobile.ads.impl.wf_2;
import com.yandex.mobile.ads.impl.yv;

import java.util.concurrent.TimeUnit;

public final class Helpers implements wf_2.a_2 {
    /**
     * Integer division truncates, so (25 - 5) / 4 + 3 gives 8; a zero currentCount throws
     * ArithmeticException.
     */
    public static int computeStep(int current, int initialValue, int currentCount, int visibleItemCount) {
        return (current - initialValue) / currentCount + visibleItemCount;
    }

    /**
     * The parsed color goes to target; the returned Paint is new and holds only flags.
     */
    public static Paint createColoredPaint(String colorHex, Paint target, int flags) {
        int parsedColor = Color.parseColor(colorHex);
        target.setColor(parsedColor);
        return new Paint(flags);
    }

    /**
     * Translation and alpha are added to their current values, while both scales are set outright.
     */
    public static ViewPropertyAnimator animateByOffset(ViewPropertyAnimator animator, float translationDelta, float alphaDelta, float scaleX, float scaleY) {
        return animator.translationXBy(translationDelta).alphaBy(alphaDelta).scaleX(scaleX).scaleY(scaleY);
    }

    public static com.applovin.impl.sdk.b_2 createTimedEvent(TimeUnit timeUnit, long duration, String eventName) {
        return com.applovin.impl.sdk.b_2.a(eventName, Long.valueOf(timeUnit.toMillis(duration)));
    }

    @Override
    public wf_2 fromBundle(Bundle bundle) {
        return yv.b(bundle);
    }
}
