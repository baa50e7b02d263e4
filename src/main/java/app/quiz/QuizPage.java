/*
 * Base of the quiz page kinds: it keeps the page index, quiz item, title, subtitle, raw params and
 * child context that subclasses pass in, and each concrete subclass names its view through
 * getLayoutResId. Only the context is checked for null here; the other arguments are stored as
 * given.
 */
package app.quiz;

import app.search2.ChildContext;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class QuizPage {
    public final int pageIndex;
    public final ItemType quiz;
    public final String subtitle;
    public final String title;

    public final ChildContext environment;
    public final Map params;

    public QuizPage(final int pageIndex, final ItemType quiz,
        final String title, final String subtitle, final Map params,
        final ChildContext context)
    {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.pageIndex = pageIndex;
        this.quiz = quiz;
        this.title = title;
        this.subtitle = subtitle;
        this.params = params;
        this.environment = context;
    }

    public abstract int getLayoutResId();
}
