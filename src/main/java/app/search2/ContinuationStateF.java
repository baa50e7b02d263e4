/*
 * Continuation for SearchResultSaver.observeResults with slots for a saver and a theme config;
 * resuming stores the result, sets label's sign bit as the resume marker and calls observeResults
 * again with null as its first argument and this state.
 */
package app.search2;

import app.decoration.ThemeConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStateF extends ContinuationImpl {
    public SearchResultSaver saver;
    public ThemeConfig themeConfig;
    public Object result;
    public int label;
    public final SearchResultSaver owner;

    public ContinuationStateF(SearchResultSaver searchResultSaver, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchResultSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.observeResults(null, this);
    }
}
