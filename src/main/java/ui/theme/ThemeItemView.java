package ui.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;
import com.welnotix.customvolume.volumecontrol.R;

import n3.i_2;
import n3.j_2;
import n3.q_2;

import w3.e_2;

import z3.l_2;

/**
 * Theme list cell with the title on top, a square preview centred below it and a lock badge at the
 * bottom-right. All sizes scale with screen width.
 */
public final class ThemeItemView extends RelativeLayout {
    public final TextView titleView;
    public final ImageView themeImage, lockImage;

    public ThemeItemView(final Context context) {
        super(context);
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // On a 1080 px wide screen: s_40 = 432, s_12 = 129, s_2 = 21, s_8 = 108, s_4 = 64 and s_1
        // = 2. Integer division truncates each one.
        final int s = displayMetrics.widthPixels, s_40 = s * 40 / 100, s_12 = s * 12 / 100,
                s_2 = s * 2 / 100, s_8 = s * 10 / 100, s_4 = s * 6 / 100, s_1 = s / 400;
        final LayoutParams params = new LayoutParams(-1, -2);
        params.setMargins(s_2, s_2, s_2, s_2);
        setLayoutParams(params);

        titleView = new TextView(context);
        // The preview's BELOW rule refers to this id, so the title needs an id before that rule is
        // added.
        titleView.setId(199);
        addView(titleView, new LayoutParams(s_40, s_12));
        ((LayoutParams) titleView.getLayoutParams()).addRule(14);
        titleView.setTextColor(Color.parseColor("#000000"));
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.CENTER);

        themeImage = new ImageView(context);
        addView(themeImage, new LayoutParams(s_40, s_40));
        LayoutParams params1 = (LayoutParams) themeImage.getLayoutParams();
        params1.addRule(BELOW, titleView.getId());
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params1.setMargins(0, 0, 0, s_2);

        lockImage = new ImageView(context);
        addView(lockImage, new LayoutParams(s_8, s_4));
        LayoutParams layoutParams = (LayoutParams) lockImage.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, s_1, s_1);

        lockImage.setImageResource(R.drawable.img_lock);

    }

    /**
     * true shows the badge. false uses GONE, so the badge takes no space in the layout.
     */
    public void setImgLock(boolean b) {
        lockImage.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setImgTheme(final String theme) {
        // Loads the preview with Glide, picking the transformation from the image view's scale type.
        final ImageView imageView = themeImage;
        final n_2 requestManager = com.bumptech.glide.b_2.d(imageView.getContext());
        final m_2 request = new m_2<>(requestManager.c, requestManager, Drawable.class, requestManager.d).w(theme);
        l_2.a();
        v3.a_2 options;
        // A transformation is chosen only if the flag tested with 2048 is unset, p is set and a
        // scale type exists. Otherwise the request is used as built.
        if (!v3.a_2.f(request.c, 2048) && request.p && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    options = request.clone().g(n3.l_2.c, new i_2());
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    options = request.clone().g(n3.l_2.b, new j_2());
                    options.A = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = request.clone().g(n3.l_2.a, new q_2());
                    options.A = true;
                    break;
                default:
                    options = request;
                    break;
            }
        } else {
            options = request;
        }
        // The target must match the class requested from Glide. Bitmap gets a bitmap target and
        // any Drawable subtype gets a drawable target. Any other class throws.
        final Class transcodeClass = request.E;
        final e_2 target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new w3.b_2(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new w3.d_2(imageView);
        }
        // Starts the load with the chosen options into the target.
        request.v(target, options);
    }


    public void setTitle(final String title) {
        titleView.setText(title);
    }
}
