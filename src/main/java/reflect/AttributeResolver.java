package reflect;

/**
 * Implementations wrap their result in a ResolvedValue. ReflectiveResolver returns a bare null
 * when nothing matches, which differs from a wrapped null.
 */
public interface AttributeResolver {
    /**
     * Resolves the named attribute from the instance.
     *
     * @param instance  The object instance
     * @param attribute The name/key of the attribute
     * @param args      An optional array of arguments for the resolver. This is only relevant to resolvers that call a method or function
     * @param context   The context for evaluating this template
     * @param filePath  The file path
     * @param lineNumber    The line number
     * @return The resolved attribute
     */
    ResolvedValue resolve(Object instance, Object attribute, final Object[] args, io.pebbletemplates.pebble.node.ArgumentsNode scriptScope, io.pebbletemplates.pebble.template.EvaluationContextImpl context, String filePath, int lineNumber);
}
