/*
 * Checks that LineHeightTextView takes its line height from the text appearance in its attributes.
 * It also checks a later setTextAppearance with a style whose line height is a theme attribute,
 * which the view's theme must resolve.
 */
package ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.welnotix.customvolume.volumecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    /**
     * The line height (200px in Material's test dimens) comes from the view's text appearance, and
     * from a later setTextAppearance whose line height is a theme attribute.
     */
    @Test
    public void appliesLineHeightFromTextAppearance() {
        // The wrapped theme supplies the attribute that the second style's line height refers to.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.TestThemeWithLineHeight);
        // The attribute set names only a text appearance, so the line height can come from nowhere
        // else.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TestStyleWithLineHeight")
                .build();
        LineHeightTextView view = new LineHeightTextView(context, attrs);
        assertEquals(200, view.getLineHeight());

        // Without attributes the view keeps its default line height, which the check below shows
        // is not 200.
        LineHeightTextView plain = new LineHeightTextView(context, null);
        assertNotEquals(200, plain.getLineHeight());
        // The two-argument setTextAppearance resolves the style's theme-attribute line height
        // against the given context's theme.
        plain.setTextAppearance(context, R.style.TestStyleWithThemeLineHeightAttribute);
        assertEquals(200, plain.getLineHeight());
    }
}
