/*
 * Defers a bind. Invoking it calls bind on the stored item with the stored view and returns Unit.
 */
package channel;

import android.view.View;
import app.gallery.ContentItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ViewRunnable extends Lambda<Object> implements Function0<Object> {

    public final int kind;
    public final ContentItem owner;
    /**
     * The view is held until invoke runs, so it must still be the view meant for this item at that
     * time.
     */
    public final View view;

    public ViewRunnable(ContentItem owner, View view, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // kind does not change the outcome: case 0 and the default both bind the same way.
        switch (kind) {
            case 0:
                owner.bind(view);
                return Unit.INSTANCE;
            default:
                owner.bind(view);
                return Unit.INSTANCE;
        }
    }
}
