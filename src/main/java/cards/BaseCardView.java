/*
 * A CardView built from a context alone; it adds no children, background or behaviour of its own.
 */
package cards;

import android.content.Context;

import androidx.cardview.widget.CardView;

/**
 * The plain card that the welrofen icon and slider cards build on.
 */
public class BaseCardView extends CardView {

    public BaseCardView(Context context) {
        super(context, null);
    }
}
