/*
 * Builds a theme card in code as a RelativeLayout: a title centred at the top, a square preview
 * below it, and a lock badge pinned to the bottom-right corner. Every size is a fraction of the
 * screen width, so cards scale with the display. ThemeAdapter fills the card through setTitle,
 * setImgTheme and setImgLock.
 */
package ui.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnotix.customvolume.volumecontrol.R;

public final class ThemeItemView extends RelativeLayout {
    public final TextView titleView;
    public final ImageView themeImage, lockImage;

    public ThemeItemView(final Context context) {
        super(context);
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example on a 1080-px-wide screen: s_40 = 432 for the title width and preview side, s_12
        // = 129 for the title height, s_2 = 21 for margins, s_8 by s_4 = 108 by 64 for the badge,
        // and s_1 = 2 for the badge inset.
        final int s = displayMetrics.widthPixels, s_40 = s * 40 / 100, s_12 = s * 12 / 100,
                s_2 = s * 2 / 100, s_8 = s * 10 / 100, s_4 = s * 6 / 100, s_1 = s / 400;
        final LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(s_2, s_2, s_2, s_2);
        setLayoutParams(params);

        titleView = new TextView(context);
        // A fixed id is needed because the preview's BELOW rule refers to the title by id.
        titleView.setId(199);
        addView(titleView, new LayoutParams(s_40, s_12));
        ((LayoutParams) titleView.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleView.setTextColor(Color.parseColor("#000000"));
        // The value is taken in scaled pixels, the default unit of setTextSize.
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);

        themeImage = new ImageView(context);
        addView(themeImage, new LayoutParams(s_40, s_40));
        LayoutParams params1 = (LayoutParams) themeImage.getLayoutParams();
        params1.addRule(BELOW, titleView.getId());
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The bottom margin leaves a gap between the preview and the card's lower edge, where the
        // badge sits.
        params1.setMargins(0, 0, 0, s_2);

        lockImage = new ImageView(context);
        addView(lockImage, new LayoutParams(s_8, s_4));
        LayoutParams layoutParams = (LayoutParams) lockImage.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        // Insets the badge by s_1 from the bottom and right edges.
        layoutParams.setMargins(0, 0, s_1, s_1);

        lockImage.setImageResource(R.drawable.img_lock);

    }

    public void setImgLock(boolean b) {
        // GONE rather than INVISIBLE; the badge is placed against the parent's edges, so hiding it
        // moves no other child.
        lockImage.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setImgTheme(final String theme) {
        // Loads the preview with Glide, picking the transformation from the image view's scale type.
        final ImageView imageView = themeImage;
        // The theme string is passed to Glide as the load source, so it must be something Glide
        // can resolve, such as a URL or file path.
        Glide.with(imageView.getContext()).load(theme).into(imageView);
    }


    public void setTitle(final String title) {
        titleView.setText(title);
    }
}
