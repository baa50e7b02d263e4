/*
 * Zero-argument callback that forwards a click on a message row's view to one of that row's
 * handlers, chosen by the id given at construction. Ids 0 and 1 call onReplyClick, 2 and 3 call
 * onBubbleClick, 4 and 5 call onLongClick, and any other id calls onBubbleClick.
 */
package app.message.compose;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import kotlin.Unit;

public final class ClickAction extends Lambda implements Function0 {
    public final int $id;
    public final MessageRow this$0;
    public final View $view;

    public ClickAction(MessageRow messageRow, View view, int i) {
        super(0);
        this.$id = i;
        this.this$0 = messageRow;
        this.$view = view;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit to satisfy Function0. For example, MessageContent builds
        // ClickAction(row, view, 0) and ClickAction(row, view, 1), and both end in
        // row.onReplyClick(view).
        switch (this.$id) {
            case 0:
                this.this$0.onReplyClick(this.$view);
                return Unit.INSTANCE;
            case 1:
                this.this$0.onReplyClick(this.$view);
                return Unit.INSTANCE;
            case 2:
                this.this$0.onBubbleClick(this.$view);
                return Unit.INSTANCE;
            case 3:
                this.this$0.onBubbleClick(this.$view);
                return Unit.INSTANCE;
            case 4:
                this.this$0.onLongClick(this.$view);
                return Unit.INSTANCE;
            case 5:
                this.this$0.onLongClick(this.$view);
                return Unit.INSTANCE;
            default:
                this.this$0.onBubbleClick(this.$view);
                return Unit.INSTANCE;
        }
    }
}
