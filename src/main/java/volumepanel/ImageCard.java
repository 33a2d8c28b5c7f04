package volumepanel;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCard extends CardView {
    public final ImageView imageView;

    public ImageCard(Context context) {
        super(context, null);
        setCardBackgroundColor(Color.parseColor("#2A282C"));
        ImageView imageView2 = new ImageView(context);
        this.imageView = imageView2;
        // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER, so the image keeps its own size and
        // stays centered on the dark card.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 17;
        addView(imageView2, params);
    }

    public ImageView getImgV() {
        return this.imageView;
    }
}
