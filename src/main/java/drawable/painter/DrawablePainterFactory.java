/*
 * Chooses and remembers a painter for a drawable inside a composition: null yields EmptyPainter, a
 * ColorDrawable a color painter of its color, any other a DrawablePainter over the mutated
 * drawable. It also holds a lazily created main-thread Handler supplier.
 */
package drawable.painter;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.work.CursorColumns;

import kotlin.LazyThreadSafetyMode;

import androidx.compose.ui.graphics.painter.Painter;

public abstract class DrawablePainterFactory {

    /**
     * Created with LazyThreadSafetyMode.NONE, which takes no lock.
     */
    public static final Object mainHandlerLazy = CursorColumns.lazy(LazyThreadSafetyMode.NONE, MainHandlerProvider.instance);

    public static final Painter rememberPainter(Drawable drawable, Composer composer) {
        composer.startReplaceGroup(1756822313);
        composer.startReplaceGroup(-1791785024);
        boolean zF = composer.changed(drawable);
        Object obj = composer.rememberedValue();
        // A new painter is built only when the drawable differs from the last composition or
        // nothing is remembered yet; otherwise the remembered painter is reused.
        if (zF || obj == Composer.Companion.getEmpty()) {
            if (drawable == null) {
                obj = EmptyPainter.instance;
            } else if (drawable instanceof ColorDrawable) {
                obj = ColorPainters.colorPainter(((ColorDrawable) drawable).getColor());
            } else {
                // mutate keeps the bounds, alpha and filter changes the painter makes from
                // reaching other drawables that share this one's state.
                Drawable drawableMutate = drawable.mutate();
                Intrinsics.checkNotNullExpressionValue(drawableMutate, "mutate(...)");
                obj = new DrawablePainter(drawableMutate);
            }
            composer.updateRememberedValue(obj);
        }
        Painter painter = (Painter) obj;
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return painter;
    }
}
