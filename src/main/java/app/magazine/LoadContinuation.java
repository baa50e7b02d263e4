/*
 * Resumption frame for ArticleListViewModel.load. When resumed, it saves the result, sets the sign
 * bit of label and calls load again with itself, so load continues from this frame.
 */
package app.magazine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public final ArticleListViewModel owner;
    public int label;

    public LoadContinuation(ArticleListViewModel articleListViewModel, Continuation continuation) {
        super(continuation);
        this.owner = articleListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
