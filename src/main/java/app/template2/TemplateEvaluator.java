package app.template2;

import app.action.ActionPayload;
import app.lambda.StringFormatter;
import app.lambda2.ExceptionHandlerTask;
import app.refresh.RefreshListener;
import app.template.TemplateEngine;
import app.template.core.TemplateLoader;
import app.template.io.LimitedWriter;
import app.template.io.VersionStringFormatter;
import app.template.node.MacroArgument;
import app.template.node.MacroArguments;
import app.template.node.MacroDefinition;
import app.template.node.NodeRenderer;
import app.template.node.ScopeCopier;
import app.template.node.TemplateNode;
import app.template.render.RenderResult;

import io.pebbletemplates.pebble.error.PebbleException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

/**
 * A compiled template: renders its root node and resolves blocks and macros through the loader stack.
 */
public final class TemplateEvaluator {

    public final NodeRenderer nodeRenderer;
    public final String templateName;

    public final TemplateEngine config;

    public final HashMap blocks;
    public final HashMap macros;

    /**
     * Creates a new evaluator for the given template.
     *
     * @param config engine configuration.
     * @param nodeRenderer root node renderer.
     * @param templateName template name, used in error messages.
     */
    public TemplateEvaluator(TemplateEngine config, NodeRenderer nodeRenderer, String templateName) {
        this.blocks = new HashMap();
        this.macros = new HashMap();

        this.config = config;
        this.nodeRenderer = nodeRenderer;
        this.templateName = templateName;
    }

    /**
     * Renders a block, letting the template below on the loader stack handle it first unless {@code isTail} is set.
     *
     * @param writer output.
     * @param context context.
     * @param name block to render.
     * @param isTail true when this template should resolve the block itself.
     */
    public final void renderBlock(Writer writer, TemplateContext context, String name, boolean isTail) throws IOException {
        TemplateEvaluator parent;
        TemplateLoader loader = context.loader;
        // The parent is the stack entry just below depth. At depth 0 there is none.
        if (loader.depth == 0) {
            parent = null;
        } else {
            parent = (TemplateEvaluator) loader.stack.get(loader.depth - 1);
        }
        boolean recursive = true;
        if (isTail || parent == null) {
            Map hashMap = this.blocks;
            if (!hashMap.containsKey(name)) {
                // A missing block is passed to the next template on the stack, which is asked to
                // resolve it itself. With an empty stack the block renders nothing and no error is
                // raised.
                if (context.loader.peek() != null) {
                    TemplateEvaluator next = context.loader.peek();
                    context.loader.pop();
                    next.renderBlock(writer, context, name, recursive);
                    --context.loader.depth;
                }
                return;
            }
            TemplateNode block = (TemplateNode) hashMap.get(name);
            block.body.node.render(this, writer, context);
            return;
        }
        // Depth is lowered before the parent call and the stack is popped afterwards. Changing
        // this order changes which entry the parent sees as its own parent.
        --context.loader.depth;
        parent.renderBlock(writer, context, name, false);
        context.loader.pop();
    }

    /**
     * Entry point for one-shot rendering.
     *
     * @param outputWriter buffer that receives the rendered template.
     * @param map variables to expose to the evaluator.
     */
    public final void evaluate(StringWriter outputWriter, Map map) {
        TemplateEngine ctx = this.config;
        Locale locale = ctx.locale;
        R5.d_2 rootScope = new R5.d_2(4);
        Map globals = new HashMap();
        globals.put("locale", locale);
        globals.put("template", this);
        // The view holds rootScope itself, so it also sees values added to the scope after this
        // point.
        globals.put("_context", new ScopeMapView(
            rootScope
        ));
        Map evaluatorContext = globals;
        rootScope.A(evaluatorContext);
        Map map2 = (HashMap) ctx.templateMaps.variables;
        rootScope.A(map2);
        ArrayList extensions = new ArrayList();
        HashMap variables = new HashMap();
        RefreshListener escaper = ctx.escaper;
        ExceptionHandlerTask operatorRegistry = ctx.operatorRegistry;
        int version = ctx.version;
        ActionPayload templateMaps = ctx.templateMaps;
        // The engine's version is passed as maxDepth. The null loader makes TemplateContext build
        // one for this evaluator.
        TemplateContext evaluatorArgs = new TemplateContext(
            this, locale,
            version, templateMaps,
            escaper, extensions,
            variables, rootScope,
            null, operatorRegistry);

        R5.d_2 scope = evaluatorArgs.scope;
        scope.A(
            map
        );
        scope.A(
            new HashMap()
        );
        renderTemplate(outputWriter, evaluatorArgs);
    }

    /**
     * Renders the root node, then the next template on the loader stack, and flushes the writer.
     *
     * <p>The writer is wrapped in a {@link LimitedWriter} when the context's {@code maxDepth} is not negative.</p>
     */
    public final void renderTemplate(Writer writer, TemplateContext context) {
        try {
            Writer writer6 = writer;
            // Zero still wraps; only a negative value writes straight to the caller's writer.
            if (context.maxDepth >= 0) {
                writer6 = new LimitedWriter(
                    writer6, context
                );
            }
            this.nodeRenderer.render(this, writer6, context);
            TemplateLoader loader = context.loader;
            // Each level renders its own root node and then the next template on the loader stack
            // into the same writer. Each level flushes once before returning.
            if (loader.peek() != null) {
                TemplateEvaluator template = context.loader.peek();
                context.loader.pop();
                template.renderTemplate(writer6, context);
            }
            writer6.flush();
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown unchanged, without being wrapped or declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Invokes a macro. Unless {@code isTail} is set, the template below on the loader stack is asked first;
     * otherwise this template's own macros are used. Then the extension templates are searched, and finally
     * the next template on the loader stack.
     *
     * @param context current context.
     * @param name macro name.
     * @param arguments call arguments.
     * @param isTail true when this template should resolve the macro itself.
     * @param lineNumber line number for error messages.
     * @return render result wrapping the macro output.
     */
    public final RenderResult callMacro(TemplateContext context, String name, MacroArguments arguments, boolean isTail, int lineNumber) {

        TemplateLoader templateLoader = context.loader;

        TemplateEvaluator candidate = null;
        int i = templateLoader.depth;
        if (i != 0) {
            int size = i - 1;
            candidate = (TemplateEvaluator) templateLoader.stack.get(size);
        }
        TemplateEvaluator parent = candidate;

        RenderResult result = null;
        boolean success = false;

        if (isTail || parent == null) {
            boolean found = this.macros.containsKey(name);
            if (found) {
                Map map = this.macros;
                Sa.p_2 macro = (Sa.p_2) map.get(name);

                Map macroArgs = arguments.bindArguments(
                    this,
                    context,
                    macro
                );

                // Macro output is buffered and returned as a RenderResult rather than written to
                // the caller's writer.
                Writer macroWriter = new StringWriter();

                if (context.maxDepth >= 0) {
                    macroWriter = new LimitedWriter(
                        macroWriter, context
                    );
                }

                // The macro runs in a new local frame seeded with the filter variables
                R5.d_2 scope = context.scope;
                HashMap frameDataMap = new HashMap();
                ScopeFrame newFrame = new ScopeFrame(
                    frameDataMap, true
                );
                ((LinkedList) scope.i).push(newFrame);
                ActionPayload filters = context.filters;
                HashMap filterMap = (HashMap) filters.variables;
                filterMap.forEach(new ScopeCopier(
                    scope, 0
                ));

                // Declared parameters first, then the bound call arguments
                MacroDefinition definition = macro.a;
                for (MacroArgument argumentPair : (ArrayList<MacroArgument>) ((MacroArguments) definition.parameters).items) {
                    Ta.f_2 expr = argumentPair.expression;
                    String argumentName = argumentPair.name;
                    if (expr == null) {
                        scope.B(null, argumentName);
                    } else {
                        Object value = expr.c(
                            this,
                            context
                        );
                        scope.B(value, argumentName);
                    }
                }
                scope.A(macroArgs);

                try {
                    ((Sa.e_2) definition.body).d(this, macroWriter, context);
                } catch (IOException error) {
                    String errorMessage = VersionStringFormatter.join(new StringBuilder("Could not evaluate macro ["), (String) definition.name, "]");
                    throw new RuntimeException(
                        errorMessage, error
                    );
                }

                ((LinkedList) scope.i).pop();
                ((LinkedList) scope.i).pop();

                String output = macroWriter.toString();
                result = new RenderResult(
                    output
                );
                success = true;
            }
        } else {
            // Same order as in renderBlock: depth is lowered before the parent call and the stack
            // is popped after it.
            templateLoader.depth--;
            result = parent.callMacro(context, name, arguments, false, lineNumber);
            templateLoader.pop();
            success = true;
        }

        // Extensions are consulted only when neither this template nor its parent produced a
        // result. Each extension is called with isTail false.
        if (!success) {
            Iterator iterator = context.extensions.iterator();
            while (iterator.hasNext()) {
                TemplateEvaluator extension = (TemplateEvaluator) iterator.next();

                if (extension.macros.containsKey(name)) {
                    RenderResult renderedMacro = extension.callMacro(context, name, arguments, false, lineNumber);
                    result = renderedMacro;
                    success = true;
                    break;
                }
            }
        }

        // Last resort is the next template on the loader stack, asked to resolve the macro itself.
        // With an empty stack a PebbleException reports the line and this template's name.
        if (!success) {
            if (templateLoader.peek() != null) {
                TemplateEvaluator next = templateLoader.peek();
                templateLoader.pop();
                RenderResult r = next.callMacro(context, name, arguments, true, lineNumber);
                result = r;
                templateLoader.depth--;
            } else {
                String message = StringFormatter.format("Function or Macro [", name, "] does not exist.");
                Integer line = lineNumber;
                throw new PebbleException(null, message, line, this.templateName);
            }
        }

        return result;
    }

    /**
     * Registers a macro so it can be resolved later.
     *
     * @param macro macro to register; its name must not be registered yet.
     */
    public final void registerMacro(Sa.p_2 macro) {
        Map map = this.macros;
        MacroDefinition macroDefinition = macro.a;
        // A duplicate name throws and leaves the registered macro in place.
        if (map.containsKey((String) macroDefinition.name)) {
            throw new PebbleException(
                null,
                "More than one macro can not share the same name: " + (String) macroDefinition.name,
                null,
                null
            );
        }
        map.put(
            (String) macroDefinition.name, macro
        );
    }

    /**
     * Returns the given template name unchanged.
     *
     * @param templateRef a template name
     * @return the same name
     */
    public final String unwrap(String templateRef) {
        // Throws NullPointerException when the engine has no loader. Otherwise the name is
        // returned unchanged.
        config.loader.getClass();
        return templateRef;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
