package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.b_2;

import com.android.billingclient.api.d0_2;
import com.applovin.sdk.R;
import com.google.android.material.internal.l_2;

import attrs.StyleableAttrs;
import listeners.DismissStartListener;
import overlay.ThemeOverlayWrapper;

public final class MaterialRadioButton extends AppCompatRadioButton {
    public static final int[][] stateColors;
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    static {
        // Order matters: a ColorStateList uses the first spec that matches, and the colors built
        // below are indexed to these four entries.
        stateColors = new int[][]{new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context is wrapped with the theme overlay before super, so getContext() below reads
        // attributes through the overlay.
        super(ThemeOverlayWrapper.wrap(context, attributeSet, R.attr.radioButtonStyle, com.welnotix.customvolume.volumecontrol.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context themedContext = getContext();
        int[] attrs = StyleableAttrs.radioButton;
        int defStyleAttr = R.attr.radioButtonStyle;
        int defStyleRes = com.welnotix.customvolume.volumecontrol.R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
        TypedArray typedArray = l_2.d(themedContext, attributeSet, attrs, defStyleAttr, defStyleRes);
        // Attribute 0 is passed on only when present; when it is absent, nothing is changed here.
        if (typedArray.hasValue(0)) {
            b_2.a_2.c(this, DismissStartListener.getColorStateList(themedContext, typedArray, 0));
        }
        this.useMaterialThemeColors = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later theme changes do not rebuild it.
        if (this.tintList == null) {
            int[][] states = stateColors;
            int[] colors = new int[states.length];
            int colorControlActivated = d0_2.e(R.attr.colorControlActivated, this);
            int colorOnSurface = d0_2.e(com.welnotix.customvolume.volumecontrol.R.attr.colorOnSurface, this);
            int colorSurface = d0_2.e(com.welnotix.customvolume.volumecontrol.R.attr.colorSurface, this);
            // Indexes match stateColors: 1.0 with colorControlActivated, then 0.54, 0.38 and 0.38
            // with colorOnSurface, each combined with colorSurface.
            colors[0] = d0_2.h(1.0f, colorSurface, colorControlActivated);
            colors[1] = d0_2.h(0.54f, colorSurface, colorOnSurface);
            colors[2] = d0_2.h(0.38f, colorSurface, colorOnSurface);
            colors[3] = d0_2.h(0.38f, colorSurface, colorOnSurface);
            this.tintList = new ColorStateList(states, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies only when the flag is set and b_2.a_2.a returns null, so a non-null value is
        // left alone.
        if (this.useMaterialThemeColors && b_2.a_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning the flag off passes null rather than the cached list.
        ColorStateList colorStateList = null;
        if (useMaterialThemeColors) {
            colorStateList = getMaterialThemeColorsTintList();
        }
        b_2.a_2.c(this, colorStateList);
    }
}
