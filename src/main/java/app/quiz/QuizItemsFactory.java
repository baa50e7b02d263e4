package app.quiz;

import app.decoration.BlockContentStyle;
import app.search2.ChildContext;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily creates the content model of a quiz page.
 */
public final class QuizItemsFactory extends Lambda implements Function0 {

    /**
     * 0 creates a SingleChoiceViewModel, any other value a BlockContentStyle.
     */
    public final int mode;

    /**
     * The child context.
     */
    public final ChildContext environment;

    /**
     * The parameters.
     */
    public final Map params;

    /**
     * The order of the arguments selects the mode: (context, params) gives mode 1, a
     * BlockContentStyle.
     */
    public QuizItemsFactory(final ChildContext context, final Map params) {
        super(0);
        this.mode = 1;
        this.environment = context;
        this.params = params;
    }

    /**
     * (params, context) gives mode 0, a SingleChoiceViewModel.
     */
    public QuizItemsFactory(final Map params, final ChildContext context) {
        super(0);
        this.mode = 0;
        this.params = params;
        this.environment = context;
    }

    /**
     * Invoke the function.
     * @return The created Object.
     */
    @Override
    public final Object invoke() {
        // Every call builds a new object. Callers such as QuizQuestionPage wrap the factory in a
        // Lazy, so it is built only once.
        switch (this.mode) {
            case 0:
                return new SingleChoiceViewModel(params, environment);
            default:
                return new BlockContentStyle(environment, params);
        }
    }
}
