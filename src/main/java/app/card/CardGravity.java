package app.card;

import app.volume.paint.ColorBarView;

public final class CardGravity {
    public static void applyCenterGravity(ColorBarView cardView) {
        // 17 is Gravity.CENTER, which combines vertical and horizontal centering.
        cardView.setForegroundGravity(17);
    }
}
