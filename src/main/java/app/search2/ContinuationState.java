/*
 * Resuming stores the incoming result and sets the sign bit of label as the resume marker, then
 * re-enters buildHtml with the owning cell, null in place of its second argument, and this state
 * object.
 */
package app.search2;

import app.article3.ArticleWebStyle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

/**
 * Holds the locals of LorvaTo.buildHtml between suspensions so it can continue where it
 * stopped.
 */
public final class ContinuationState extends ContinuationImpl {
    public LorvaTo cell;
    public ArticleWebStyle coroutine;
    public Map html;
    public Map mediaMap;
    public String placeholder;
    public Map resources;
    public Object result;
    public int label;
    public final LorvaTo owner;

    public ContinuationState(LorvaTo lorvaTo, ContinuationImpl continuation) {
        super(continuation);
        this.owner = lorvaTo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LorvaTo.buildHtml(owner, null, this);
    }
}
