package app.forms;

import app.poll.PollBlock;
import app.search2.ChildContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The lazy builder of a poll insert's poll block (PollInsert.pollBlock). It was the one case of
 * the shared SurveyCaseLambda that the app's own code runs; the other cases copy library
 * internals and stay there.
 */
public final class PollBlockFactory extends Lambda implements Function0 {
    public final Object owner;

    public final Object arg;

    public PollBlockFactory(PollForm pollForm, ChildContext childContext) {
        super(0);
        this.owner = pollForm;
        this.arg = childContext;
    }

    @Override
    public final Object invoke() {
        // Creates the poll block for a poll insert. PollInsert only builds it lazily.
        return new PollBlock((PollForm) this.owner, (ChildContext) this.arg, true);
    }
}
