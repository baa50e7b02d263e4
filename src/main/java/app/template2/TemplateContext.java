/*
 * Carries the state that one render shares. TemplateEvaluator.evaluate builds it from the engine's
 * settings and a prepared scope chain. renderBlock, renderTemplate and callMacro then read and
 * change its loader stack and scope as they run.
 */
package app.template2;

import app.action.ActionPayload;
import app.lambda2.ExceptionHandlerTask;
import app.refresh.RefreshListener;
import app.template.core.TemplateLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class TemplateContext {

    public final AtomicInteger counter = new AtomicInteger();

    public final Locale locale;
    /**
     * A negative value turns off LimitedWriter wrapping. evaluate fills it from the engine's
     * version.
     */
    public final int maxDepth;

    /**
     * callMacro copies this payload's variables into each new macro frame.
     */
    public final ActionPayload filters;
    public final RefreshListener functions;

    public final ArrayList extensions;
    public final HashMap variables;
    /**
     * evaluate seeds the chain with globals, engine variables, the caller's map and an empty map.
     * callMacro pushes a local frame for each macro call and pops it afterwards.
     */
    public final R5.d_2 scope;

    public final TemplateLoader loader;

    public final ExceptionHandlerTask escaper;

    public TemplateContext(TemplateEvaluator evaluator, Locale locale, int maxDepth, ActionPayload actionPayload, RefreshListener refreshListener, ArrayList extensions, HashMap variables, R5.d_2 scope, TemplateLoader objLoader, ExceptionHandlerTask exceptionHandlerTask) {
        // evaluate always passes null here, so each top-level render starts with its own loader.
        TemplateLoader loader = objLoader;
        // A loader for the evaluator is created when none is given
        if (objLoader == null) {
            loader = new TemplateLoader(
                evaluator
            );
        }
        this.locale = locale;
        this.maxDepth = maxDepth;
        this.filters = actionPayload;
        this.functions = refreshListener;
        this.extensions = extensions;
        this.variables = variables;
        this.scope = scope;
        this.loader = loader;
        this.escaper = exceptionHandlerTask;
    }
}
