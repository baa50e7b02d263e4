/*
 * Painter that draws nothing and reports the unspecified size; its one shared instance stands for
 * a null drawable in DrawablePainterFactory.
 */
package drawable.painter;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import painter.Painter;

public final class EmptyPainter extends Painter {
    public static final EmptyPainter instance = new EmptyPainter();

    @Override
    public final long getIntrinsicSize() {
        // packed value of an unspecified size
        return 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
    }
}
