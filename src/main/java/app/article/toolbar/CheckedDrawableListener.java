/*
 * Check-change callback that shows one of two bitmaps as the left drawable of a
 * CheckableIconButton: the checked bitmap when checked, the default one otherwise.
 */
package app.article.toolbar;

import android.graphics.drawable.BitmapDrawable;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;

import compat.CheckableIconButton;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedDrawableListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckableIconButton textView;
    public final BitmapDrawable checkedDrawable;
    /**
     * Doubles as the default drawable and must be non-null, because onCheckedChanged checks it and
     * throws when it is null.
     */
    public final BitmapDrawable uncheckedDrawable;

    public CheckedDrawableListener(CheckableIconButton checkableIconButton, BitmapDrawable bitmapDrawable, BitmapDrawable bitmapDrawable2) {
        this.textView = checkableIconButton;
        this.checkedDrawable = bitmapDrawable;
        this.uncheckedDrawable = bitmapDrawable2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int defaultInt = ArticleToolBarView.DEFAULT_INT;
        TextView checkableIconButton = this.textView;
        Intrinsics.checkNotNullParameter(checkableIconButton, "$this_apply");
        BitmapDrawable bitmapDrawable = this.uncheckedDrawable;
        Intrinsics.checkNotNullParameter(bitmapDrawable, "$defaultDrawable");
        if (z) {
            // Intrinsic bounds draw the bitmap at its own size, and the other three slots are
            // cleared. A null checkedDrawable simply leaves the left slot empty.
            checkableIconButton.setCompoundDrawablesWithIntrinsicBounds(this.checkedDrawable, null, null, null);
        } else {
            checkableIconButton.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null);
        }
    }
}
