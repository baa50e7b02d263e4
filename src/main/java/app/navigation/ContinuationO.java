/*
 * Holds the suspended state of openQuiz. target, subject, view and outer keep the quiz data, child
 * context, view and router across suspension. invokeSuspend re-enters the method on owner with
 * this object.
 */
package app.navigation;

import android.view.View;
import app.forms.QuizData;
import app.search2.ChildContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link ActionRouter#openQuiz}.
 */
public final class ContinuationO extends ContinuationImpl {
    public ActionRouter outer;
    public QuizData target;
    public ChildContext subject;
    public View view;
    public final ActionRouter owner;
    public Object value;
    public int stateBits;

    public ContinuationO(ActionRouter actionRouter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = actionRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this call as a resumption of this continuation; value holds the
        // result passed in.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.openQuiz(null, null, null, this);
    }
}
