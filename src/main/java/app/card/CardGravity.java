package app.card;

import android.view.Gravity;
import app.volume.paint.ColorBarView;

public final class CardGravity {
    public static void applyCenterGravity(ColorBarView cardView) {
        // Centres the foreground vertically and horizontally.
        cardView.setForegroundGravity(Gravity.CENTER);
    }
}
