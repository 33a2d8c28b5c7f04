package premium;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the ads/billing SDK's "happy moment" job (not served), which would show an ad or a
 * rating prompt after the user applied a theme. There are no ads here: it only clears the pending
 * flag.
 */
public final class HappyMomentTask implements Runnable {
    public final PremiumHelper helper;

    public HappyMomentTask(int delay, PremiumHelper helper, AppCompatActivity activity, int theme,
                           Object onDone, Object continuation) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.happyMoment.pending = false;
    }
}
