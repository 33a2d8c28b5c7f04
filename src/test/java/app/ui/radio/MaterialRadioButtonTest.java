/*
 * Checks that MaterialRadioButton, built under the app theme with an empty attribute set, takes
 * its button tint from theme colors and drops the tint when asked. The expected colors are
 * resolved from the same theme, so the test follows theme changes rather than fixed values.
 */
package app.ui.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.CompoundButtonCompat;

import com.welnotix.customvolume.volumecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    static int themeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // The test fails when the theme lacks the attribute, rather than going on with an
        // unresolved value.
        assertTrue(context.getTheme().resolveAttribute(attr, value, true));
        return value.data;
    }

    /**
     * The Material default style turns theme colors on; setUseMaterialThemeColors(true) tints the
     * radio with colorControlActivated when checked and colorOnSurface at 54% over colorSurface
     * when not, and false removes the tint.
     */
    @Test
    public void tintsWithMaterialThemeColors() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        MaterialRadioButton button = new MaterialRadioButton(context, Robolectric.buildAttributeSet().build());
        // This is read straight after construction, so the flag comes from the default style and
        // not from a setter.
        assertTrue(button.useMaterialThemeColors);

        // Calling the setter with true builds the tint list that the assertions below read.
        button.setUseMaterialThemeColors(true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        assertNotNull(tint);
        int activated = themeColor(context, R.attr.colorControlActivated);
        int onSurface = themeColor(context, R.attr.colorOnSurface);
        int surface = themeColor(context, R.attr.colorSurface);
        assertEquals(activated, tint.getColorForState(
                new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, Color.TRANSPARENT));
        // The unchecked color is onSurface with 54% of its alpha, laid over surface. For example,
        // an opaque alpha of 255 becomes round(137.7) = 138.
        int unchecked = ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(onSurface, Math.round(Color.alpha(onSurface) * 0.54f)), surface);
        assertEquals(unchecked, tint.getColorForState(new int[] {android.R.attr.state_enabled}, Color.TRANSPARENT));

        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }
}
