/*
 * A text view that, in style 0, also reads a line height from each text appearance it applies and
 * sets it when the theme's textAppearanceLineHeightEnabled attribute resolves true.
 * resolveDimensionPixelSize returns the first non-negative dimension among the given attribute
 * indices, following theme attribute references, or -1 when none gives one. Any other style only
 * applies the text appearance.
 */
package widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.renmetix.tzorg.R;

import app.ui.attrs.ResourceStyleables;
import app.work.CursorColumns;

public final class LineHeightTextView extends AppCompatTextView {

    /**
     * 0 also applies the line height of the text appearance; any other value
     * only applies the text appearance.
     */
    public final int style;

    public LineHeightTextView(final Context context, final AttributeSet attrs,
        final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.style = 0;
    }

    /**
     * This form passes no default style attribute to the superclass and takes its mode from style.
     */
    public LineHeightTextView(final Context context, final AttributeSet attrs,
        final int style, final byte marker)
    {
        super(context, attrs);
        this.style = style;
    }

    public static int resolveDimensionPixelSize(final Context context,
        final TypedArray attrs, final int... resIds)
    {
        // -1 marks "nothing found"; the loop stops at the first index that gives a value of 0 or
        // more. Example: with indices 1 and 2, if index 1 has no dimension it yields -1 and index
        // 2 is tried.
        int val = -1;
        for (int i = 0; i < resIds.length && val < 0; ++i) {
            final int resId = resIds[i];
            final TypedValue outValue = new TypedValue();
            // A theme attribute reference carries the referenced attribute id in data, so its
            // dimension is read from the current theme instead.
            if (attrs.getValue(resId, outValue) && outValue.type ==
                TypedValue.TYPE_ATTRIBUTE)
            {
                final TypedArray ta = context.getTheme()
                        .obtainStyledAttributes(new int[] { outValue.data });
                val = ta.getDimensionPixelSize(0, -1);
                // Each TypedArray is recycled once read, as the platform requires.
                ta.recycle();
            } else {
                val = attrs.getDimensionPixelSize(resId, -1);
            }
        }
        return val;
    }

    @Override
    public void setTextAppearance(final Context context, final int resId) {
        switch (style) {
            case 0:
                super.setTextAppearance(context, resId);
                if (CursorColumns.resolveBoolean(R.attr.textAppearanceLineHeightEnabled, context,
                    true))
                {
                    // Indices 1 and 2 are positions in ResourceStyleables.menuAttrs; index 1 wins
                    // whenever it gives a dimension.
                    final TypedArray attrs = context.getTheme()
                            .obtainStyledAttributes(resId, ResourceStyleables.menuAttrs);
                    final int lineHeight = resolveDimensionPixelSize(
                        getContext(), attrs, 1, 2);
                    attrs.recycle();
                    // A negative result means neither index gave a dimension, so the current line
                    // height is kept.
                    if (lineHeight >= 0) {
                        setLineHeight(lineHeight);
                    }
                }
                break;

            default:
                super.setTextAppearance(context, resId);
                break;
        }
    }
}
