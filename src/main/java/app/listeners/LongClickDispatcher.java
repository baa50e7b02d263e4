/*
 * Serves as a View.OnLongClickListener whose behaviour is chosen by kind, with target holding the
 * object it acts on. The callback constructor sets kind 0 and stores the callback, while the int
 * constructor leaves target null, so target must be assigned before a long click. The return value
 * tells Android whether the long click was consumed.
 */
package app.listeners;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import S1.GeneratedBindingBase;

import android.view.View;

import app.navbar.ButtonMenuItem;
import app.navbar.IconButton;

/**
 * Long-click listener that dispatches by kind: kind 0 forwards to a LongClickCallback,
 * kind 1 does nothing for a ButtonMenuItem, any other kind runs an IconButton's click action.
 */
public final class LongClickDispatcher implements View.OnLongClickListener {

    public Object target;
    public final int kind;

    public LongClickDispatcher(int kind) {
        this.kind = kind;
    }

    public LongClickDispatcher(LongClickCallback callback, int i) {
        this.kind = 0;
        // The callback must also be a GeneratedBindingBase, or this cast throws
        // ClassCastException; the second argument is not stored.
        this.target = (GeneratedBindingBase) callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                return ((LongClickCallback) (GeneratedBindingBase) target).onViewLongClick(view);
            }
            case 1: {
                ((ButtonMenuItem) target).getClass();
                Intrinsics.checkNotNullParameter(view, "view");
                // Kind 1 never consumes the long click.
                return false;
            }
            default: {
                IconButton iconButton = (IconButton) target;
                iconButton.getClass();
                Intrinsics.checkNotNullParameter(view, "view");
                Function1 onClickListener = iconButton.action;
                // Returns the action's own result, and false when the IconButton has no action.
                return onClickListener != null ? ((Boolean) onClickListener.invoke(view)).booleanValue() : false;
            }
        }
    }
}
