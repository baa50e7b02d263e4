/*
 * Holds the suspended state of openSurvey. target, subject, view and outer keep the survey insert,
 * child context, view and router across suspension. invokeSuspend re-enters the method on owner
 * with this object.
 */
package app.navigation;

import android.view.View;
import app.forms.SurveyInsert;
import app.search2.ChildContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for {@link ActionRouter#openSurvey}.
 */
public final class ContinuationP extends ContinuationImpl {
    public SurveyInsert target;
    public final ActionRouter owner;
    public ActionRouter outer;
    public int stateBits;
    public ChildContext subject;
    public View view;
    public Object value;

    public ContinuationP(ActionRouter actionRouter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = actionRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this call as a resumption of this continuation; value holds the
        // result passed in.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.openSurvey(null, null, null, this);
    }
}
