package reflect;

import io.pebbletemplates.pebble.error.PebbleException;

import java.util.Map;

public final class MapResolver implements AttributeResolver {
    public static final MapResolver INSTANCE = new MapResolver();

    public MapResolver() {
    }

    /**
     * @param instance The object instance
     * @param index The key or index of the value to retrieve
     * @param args Not used
     * @param context The context for evaluating this template
     * @param filePath  The file path
     * @param lineNumber    The line number
     * @return The resolved attribute
     */
    @Override
    public ResolvedValue resolve(Object instance, Object index, Object[] args, io.pebbletemplates.pebble.node.ArgumentsNode scriptScope, io.pebbletemplates.pebble.template.EvaluationContextImpl context, String filePath, int lineNumber) {
        @SuppressWarnings("unchecked")
        Map<Object, Object> map = (Map<Object, Object>) instance;

        // An empty map returns early, before the first key is read to find the key type.
        if (map.isEmpty()) {
            return new ResolvedValue(null);
        }

        if (index != null && Number.class.isAssignableFrom(index.getClass())) {
            Number numIndex = (Number) index;

            // The first key's class decides the target type. The conversion matters because Long 1
            // does not equal Integer 1 as a map key.
            Object ky = map.keySet().iterator().next();
            Class<?> keyType = ky.getClass();

            // convert numeric index to same type as map keys
            if (keyType == Long.class) {
                index = numIndex.longValue();
            } else if (keyType == Integer.class) {
                // Narrowing truncates, e.g. index 2.7 looks up key 2.
                index = numIndex.intValue();
            } else if (keyType == Double.class) {
                index = numIndex.doubleValue();
            } else if (keyType == Float.class) {
                index = numIndex.floatValue();
            } else if (keyType == Short.class) {
                index = numIndex.shortValue();
            } else if (keyType == Byte.class) {
                index = numIndex.byteValue();
            } else {
                // A numeric index against non-numeric keys, such as String keys, throws instead of
                // looking up.
                throw new PebbleException(null, String.format("type %s not supported for key %s", keyType, index), lineNumber, filePath);
            }
        }

        return new ResolvedValue(map.get(index));
    }
}
