package app.template2;

/**
 * Holds a reference to a {@link TemplateEvaluator}.
 */
public final class TemplateEvaluatorHolder {
    public final TemplateEvaluator evaluator;

    /**
     * The reference is fixed at construction.
     */
    public TemplateEvaluatorHolder(TemplateEvaluator evaluator) {
        this.evaluator = evaluator;
    }
}
