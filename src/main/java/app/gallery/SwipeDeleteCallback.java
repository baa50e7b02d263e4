/*
 * Draws a trash icon on a colored strip behind a row while it is swiped, and reports finished
 * swipes to a listener. Rows whose view is tagged "swipeDisabled" draw nothing here and never
 * reach the listener. The icon and the strip are built lazily through SwipeDrawableFactory on the
 * first draw, then reused for every row and frame. The icon may be null, and in that case only the
 * base drawing runs.
 */
package app.gallery;

import kotlin.jvm.internal.Lambda;

import internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import touch.SwipeCallback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.style.IconSource;

import app.work.CursorColumns;

import enums.EnumEntryList;

import lazy.LazyValue;

public final class SwipeDeleteCallback extends SwipeCallback {
    public final Context context;
    public final int backgroundColor;
    public final Lambda swipeListener;
    /**
     * Kind 1 of the factory: the tinted trash icon, which can be null.
     */
    public final LazyValue iconDrawable;
    /**
     * Kind 0 of the factory: a ColorDrawable of backgroundColor.
     */
    public final LazyValue backgroundDrawable;

    public SwipeDeleteCallback(Context context, int backgroundColor, Function2 listener) {
        super(0, 4);
        EnumEntryList entries = IconSource.entries;
        this.context = context;
        this.backgroundColor = backgroundColor;
        // The listener must be a Kotlin lambda. Any other Function2 throws ClassCastException here.
        this.swipeListener = (Lambda) listener;
        this.iconDrawable = CursorColumns.lazyOf(new SwipeDrawableFactory(this, 1));
        this.backgroundDrawable = CursorColumns.lazyOf(new SwipeDrawableFactory(this, 0));
    }

    @Override // touch.SwipeCallback
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // A tagged row returns before the base call too, so none of the drawing below happens for
        // it.
        if (Intrinsics.areEqual(itemView.getTag(), "swipeDisabled")) {
            return;
        }
        Drawable value = (Drawable) this.iconDrawable.getValue();
        if (value != null) {
            // This inset centres the icon vertically. It is also the gap from the swiped edge. For
            // example, a row 120 high and an icon 48 high give an inset of 36, so the icon spans
            // top+36 to top+84.
            int f10 = (itemView.getHeight() - value.getIntrinsicHeight()) / 2;
            int top = itemView.getTop();
            int height = (itemView.getHeight() - value.getIntrinsicHeight()) / 2 + top;
            int intrinsicHeight = value.getIntrinsicHeight() + height;
            LazyValue lazyValue = this.backgroundDrawable;
            if (dX > 0.0f) {
                // A swipe to the right puts the icon 36 in from the left edge. The strip covers
                // the space uncovered so far, from left to left+dX.
                int left = itemView.getLeft() + f10;
                value.setBounds(left, height, value.getIntrinsicWidth() + left, intrinsicHeight);
                ((ColorDrawable) lazyValue.getValue()).setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int) dX), itemView.getBottom());
            } else if (dX < 0.0f) {
                // A swipe to the left mirrors this. The icon sits 36 in from the right, and the
                // strip runs from right+dX, where dX is negative, to the right edge.
                value.setBounds(itemView.getRight() - f10 - value.getIntrinsicWidth(), height, itemView.getRight() - f10, intrinsicHeight);
                ((ColorDrawable) lazyValue.getValue()).setBounds(itemView.getRight() + ((int) dX), itemView.getTop(), itemView.getRight(), itemView.getBottom());
            } else {
                ((ColorDrawable) lazyValue.getValue()).setBounds(0, 0, 0, 0);
            }
            ((ColorDrawable) lazyValue.getValue()).draw(canvas);
            // The icon is drawn after the strip so it stays on top.
            value.draw(canvas);
        }
        // The base callback then gets the original offsets.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override // touch.SwipeCallback
    public final boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Rows never move by drag. Only swipes are handled.
        return false;
    }

    @Override // touch.SwipeCallback
    public final void onSwiped(ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        // The same tag check as in drawing: swipes on tagged rows are dropped.
        if (Intrinsics.areEqual(view.getTag(), "swipeDisabled")) {
            return;
        }
        ((Function2) this.swipeListener).invoke(viewHolder, Integer.valueOf(direction));
    }
}
