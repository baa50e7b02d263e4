/*
 * Adapts an Android Drawable to a Compose-style painter. The constructor records the intrinsic
 * size and sizes the drawable to it; each draw then resizes the drawable to the draw area and
 * draws it onto the native canvas. Alpha, color filter and layout direction are pushed straight
 * into the drawable. Remembering attaches a lazily built callback, makes the drawable visible and
 * starts it if it animates; forgetting or abandoning undoes all three.
 */
package drawable.painter;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import geometry.SizeValue;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidColorFilter_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import app.media3.MediaHelpers;

import painter.Painter;

import ranges.RangeUtils;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import app.table.settings.DispatchingInvoker;

import lazy.LazyValue;

import androidx.compose.ui.unit.LayoutDirection;

import app.ui.util.ViewUtils;

import app.work.CursorColumns;

public final class DrawablePainter extends Painter implements RememberObserver {
    public final Drawable drawable;
    public final MutableState alphaState;
    public final MutableState sizeState;
    public final LazyValue callback;

    public DrawablePainter(Drawable drawable) {
        this.drawable = drawable;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // Compared with structural equality, so writing an equal value does not count as a change.
        this.alphaState = SnapshotStateKt.mutableStateOf(0, policy);
        // packed value of an unspecified size
        long size = 9205357640488583168L;
        // Drawables report -1 for width or height when they have no intrinsic size; then the
        // unspecified value stays.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            size = MediaHelpers.packFloatPair(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        this.sizeState = SnapshotStateKt.mutableStateOf(new SizeValue(size), policy);
        // Resolved through getValue in onRemembered and attached to the drawable there.
        this.callback = CursorColumns.lazy(new DispatchingInvoker(this, 13));
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final long getIntrinsicSize() {
        return ((SizeValue) this.sizeState.getValue()).packedValue;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        Canvas canvas = drawScope.getDrawContext().getCanvas();
        // reading the state makes this draw pass observe it
        ((Number) this.alphaState.getValue()).intValue();
        // Bounds follow the current draw area on every draw, so the intrinsic bounds set in the
        // constructor only hold until the first draw.
        this.drawable.setBounds(0, 0, ViewUtils.roundFloatToInt(SizeValue.widthOf(drawScope)), ViewUtils.roundFloatToInt(SizeValue.heightOf(drawScope)));
        // restore sits in finally so the save is undone even when the drawable's draw throws.
        try {
            canvas.save();
            Drawable drawable = this.drawable;
            android.graphics.Canvas androidCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvas);
            drawable.draw(androidCanvas);
        } finally {
            canvas.restore();
        }
    }

    @Override
    public final boolean applyAlpha(float f) {
        // Alpha arrives as a fraction and is scaled to 0–255; clamping catches values outside that
        // range, e.g. 2 scales to 510 and is set as 255. Returning true reports the alpha as
        // applied here.
        int valueOf = ViewUtils.roundFloatToInt(f * 255);
        this.drawable.setAlpha(RangeUtils.clamp(valueOf, 0, 255));
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilter composeColorFilter) {
        // A null filter clears any filter on the drawable.
        this.drawable.setColorFilter(composeColorFilter != null ? AndroidColorFilter_androidKt.asAndroidColorFilter(composeColorFilter) : null);
        return true;
    }

    @Override
    public final boolean applyLayoutDirection(LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // Ordinal 0 maps to layout direction 0 (left to right) and ordinal 1 to 1 (right to left);
        // any other ordinal throws.
        int i = layoutDirection.ordinal();
        int i2 = 0;
        if (i != 0) {
            if (i != 1) {
                throw new NoWhenBranchMatchedException();
            }
            i2 = 1;
        }
        return this.drawable.setLayoutDirection(i2);
    }

    @Override
    public final void onRemembered() {
        this.drawable.setCallback((Drawable.Callback) this.callback.getValue());
        this.drawable.setVisible(true, true);
        Object obj = this.drawable;
        if (obj instanceof Animatable) {
            ((Animatable) obj).start();
        }
    }

    @Override
    public final void onForgotten() {
        // Forgetting and abandoning release the drawable the same way.
        onAbandoned();
    }

    @Override
    public final void onAbandoned() {
        Object obj = this.drawable;
        if (obj instanceof Animatable) {
            ((Animatable) obj).stop();
        }
        this.drawable.setVisible(false, false);
        // Drops the callback attached in onRemembered.
        this.drawable.setCallback(null);
    }
}
