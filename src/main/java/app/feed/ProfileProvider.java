/*
 * Function0 that builds one of two MentionSearcher parts, chosen by $r8$classId. Id 0 gives a
 * ListLayoutState of type 1 over the searcher's context. Any other id gives the searcher's source
 * as a flow transformed by a CaptureDispatcher.
 */
package app.feed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.chat.ui2.CaptureDispatcher;

import app.network.FlowBuildersKt;

public final class ProfileProvider extends Lambda<Object> implements Function0<Object> {
    public final int $r8$classId;
    public final MentionSearcher this$0;

    public ProfileProvider(MentionSearcher mentionSearcher, int i) {
        super(0);
        this.$r8$classId = i;
        this.this$0 = mentionSearcher;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return new ListLayoutState(1, this.this$0.context);
            default:
                return FlowBuildersKt.transform(FlowBuildersKt.asFlow(this.this$0.source), new CaptureDispatcher(this.this$0, 20));
        }
    }
}
