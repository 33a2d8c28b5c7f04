/*
 * A radio button that can tint itself from the theme's colors. The constructor wraps the context
 * in a theme overlay, applies any buttonTint from the XML attributes, and reads the
 * useMaterialThemeColors flag without applying it. onAttachedToWindow applies the theme tint
 * later, and only when no tint is already set. setUseMaterialThemeColors builds the tint list at
 * most once, caches it in tintList, and installs it on the button or clears the tint.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.welnotix.customvolume.volumecontrol.R;
import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows are enabled+checked, enabled+unchecked, disabled+checked and disabled+unchecked, in
     * that order; the colors array in getMaterialThemeColorsTintList fills its indexes in the same
     * order.
     */
    public static final int[][] stateColors;
    /**
     * Filled the first time it is needed and kept from then on, so later theme changes do not
     * rebuild it.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    static {
        stateColors = new int[][]{new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The overlay has to wrap the context before super runs, so getContext() below already
        // carries the default style's theme.
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, com.welnotix.customvolume.volumecontrol.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context themedContext = getContext();
        int[] attrs = R.styleable.MaterialRadioButton;
        int defStyleAttr = R.attr.radioButtonStyle;
        int defStyleRes = com.welnotix.customvolume.volumecontrol.R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, attrs, defStyleAttr, defStyleRes);
        // The button tint is passed on only when present; when it is absent, nothing is changed here.
        if (typedArray.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, typedArray, R.styleable.MaterialRadioButton_buttonTint));
        }
        // Only records the flag; the tint built from it is applied in onAttachedToWindow or in
        // setUseMaterialThemeColors.
        this.useMaterialThemeColors = typedArray.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // The TypedArray is recycled as soon as both attributes have been read.
        typedArray.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[][] states = stateColors;
            int[] colors = new int[states.length];
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, com.welnotix.customvolume.volumecontrol.R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, com.welnotix.customvolume.volumecontrol.R.attr.colorSurface);
            // MaterialColors.layer draws the second color at the given alpha over the surface: the
            // enabled+checked state gets the full activated color, and the unchecked and disabled
            // states get colorOnSurface at 54% and 38%.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            this.tintList = new ColorStateList(states, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies only when the flag is set and getButtonTintList returns null, so a non-null value is
        // left alone.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        ColorStateList colorStateList = null;
        if (useMaterialThemeColors) {
            colorStateList = getMaterialThemeColorsTintList();
        }
        // When the flag is false, colorStateList stays null, which clears the button tint instead
        // of leaving the theme list in place.
        CompoundButtonCompat.setButtonTintList(this, colorStateList);
    }
}
