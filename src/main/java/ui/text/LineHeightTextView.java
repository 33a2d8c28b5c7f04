/*
 * Applies a line height taken from attributes when the theme's textAppearanceLineHeightEnabled
 * flag resolves true, which is the default. The constructor first looks in the view's own
 * attributes, reading indices 1 then 2 of MaterialTextView; only if neither gives a size does it
 * read the text appearance id at index 0 and pass it to applyLineHeightFromStyle, which reads
 * indices 1 then 2 of MaterialTextAppearance. setTextAppearance repeats that lookup for each
 * appearance set later. resolveDimensionPixelSize is the shared lookup and returns -1 when nothing
 * is found.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.welnotix.customvolume.volumecontrol.R;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * TextView with line height support.
 *
 * <p>The line height is read from the view attributes and, if none is set there, from the text
 * appearance. See {@link R.styleable#MaterialTextAppearance} for the text appearance attributes.
 *
 * @see #setTextAppearance(Context, int)
 */
public final class LineHeightTextView extends AppCompatTextView {
  public LineHeightTextView(Context context, AttributeSet attrs) {
    // The context is wrapped with the Material theme overlay before super, so getContext() below
    // returns the themed context that every attribute lookup uses.
    super(
        MaterialThemeOverlay.wrap(
            context,
            attrs,
            android.R.attr.textViewStyle,
            /* defStyleRes= */ 0),
        attrs,
        android.R.attr.textViewStyle);

    Context themedContext = getContext();
    if (MaterialAttributes.resolveBoolean(
        themedContext, R.attr.textAppearanceLineHeightEnabled, /* defaultValue= */ true)) {
      Resources.Theme currentTheme = themedContext.getTheme();
      TypedArray a =
          currentTheme.obtainStyledAttributes(
              attrs,
              R.styleable.MaterialTextView,
              android.R.attr.textViewStyle,
              /* defStyleRes= */ 0);
      int lineHeight = resolveDimensionPixelSize(themedContext, a, 1, 2);
      a.recycle();

      // No line height on the view itself: fall back to the text appearance.
      if (lineHeight == -1) {
        // The first array was already recycled, so the same attributes are obtained again to read
        // the appearance id.
        TypedArray appearanceArray =
            currentTheme.obtainStyledAttributes(
                attrs,
                R.styleable.MaterialTextView,
                android.R.attr.textViewStyle,
                /* defStyleRes= */ 0);
        int textAppearanceId = appearanceArray.getResourceId(0, -1);
        appearanceArray.recycle();
        if (textAppearanceId != -1) {
          applyLineHeightFromStyle(textAppearanceId, currentTheme);
        }
      }
    }
  }

  /** Returns the first dimension found at the given indices, resolving theme attributes. */
  public static int resolveDimensionPixelSize(
      Context context, TypedArray attributes, int... widthAttributes) {
    int result = -1;
    // Stops at the first index that yields 0 or more; example: index 1 unset gives -1, then index
    // 2 at 24px gives 24.
    for (int i = 0; i < widthAttributes.length && result < 0; i++) {
      int index = widthAttributes[i];

      TypedValue resolvedValue = new TypedValue();
      // A theme attribute reference is resolved through the current theme before its size is read.
      if (attributes.getValue(index, resolvedValue)
          && resolvedValue.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray dimension =
            context.getTheme().obtainStyledAttributes(new int[] {resolvedValue.data});
        result = dimension.getDimensionPixelSize(0, -1);
        dimension.recycle();
      } else {
        result = attributes.getDimensionPixelSize(index, -1);
      }
    }

    return result;
  }

  public final void applyLineHeightFromStyle(int textAppearanceId, Resources.Theme theme) {
    TypedArray a =
        theme.obtainStyledAttributes(textAppearanceId, R.styleable.MaterialTextAppearance);
    int lineHeight = resolveDimensionPixelSize(getContext(), a, 1, 2);
    a.recycle();
    // A -1 result leaves the current line height unchanged.
    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }

  @Override
  public final void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    if (MaterialAttributes.resolveBoolean(
        context, R.attr.textAppearanceLineHeightEnabled, /* defaultValue= */ true)) {
      applyLineHeightFromStyle(resId, context.getTheme());
    }
  }

}
