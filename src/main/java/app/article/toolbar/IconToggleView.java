package app.article.toolbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.DrawableKt;

import app.style.IconSource;
import app.style.IconSourceImages;

import compat.CheckableIconButton;

import kotlin.jvm.functions.Function1;

/**
 * The checkable icon of a like button: the icon's unchecked and checked drawables, 24dp and tinted
 * when a tint is given, swapped as the checked state changes. Clicks go to the handler.
 */
public final class IconToggleView extends CheckableIconButton {
    public final BitmapDrawable checkedDrawable;
    public final BitmapDrawable uncheckedDrawable;

    public IconToggleView(IconSource iconSource, boolean checked, Integer tint, LinearLayout.LayoutParams layoutParams, Function1 handler, Context context) {
        super(context, null);
        this.uncheckedDrawable = iconDrawable(IconSourceImages.loadDrawable(iconSource, context), tint, context);
        // An icon without a checked form keeps its plain icon when checked.
        BitmapDrawable checkedDrawable = iconDrawable(IconSourceImages.loadCheckedDrawable(iconSource, context), tint, context);
        this.checkedDrawable = checkedDrawable != null ? checkedDrawable : this.uncheckedDrawable;
        setLayoutParams(layoutParams);
        setBackgroundColor(Color.TRANSPARENT);
        setMinWidth(0);
        setMinimumWidth(0);
        if (handler != null) {
            setOnClickListener(new ButtonClickListener(handler, 0));
        }
        // Only the icon shows, whatever the state.
        setText("");
        setTextOn("");
        setTextOff("");
        setChecked(checked);
        setCompoundDrawablesWithIntrinsicBounds(checked ? this.checkedDrawable : this.uncheckedDrawable, null, null, null);
        setOnCheckedChangeListener((button, isChecked) ->
                setCompoundDrawablesWithIntrinsicBounds(isChecked ? this.checkedDrawable : this.uncheckedDrawable, null, null, null));
    }

    private static BitmapDrawable iconDrawable(Drawable drawable, Integer tint, Context context) {
        if (drawable == null) {
            return null;
        }
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        Bitmap source = DrawableKt.toBitmap(drawable, Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), null);
        Bitmap bitmap = Bitmap.createScaledBitmap(source, size, size, true);
        BitmapDrawable result = new BitmapDrawable(context.getResources(), bitmap);
        if (tint != null) {
            result.setTint(tint.intValue());
        }
        return result;
    }
}
