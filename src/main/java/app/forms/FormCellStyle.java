package app.forms;

import app.search2.ChildContext;
import app.style.StyleResolver;

/**
 * Style of a form's cell (quiz, survey and poll inserts that can be dismissed): the properties that
 * the context's style configuration gives, with no defaults of its own.
 */
public final class FormCellStyle extends StyleResolver {
    public FormCellStyle(ChildContext childContext) {
        super(childContext, null, null);
    }
}
