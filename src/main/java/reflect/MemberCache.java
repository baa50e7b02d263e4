/*
 * Holds a concurrent map used as a cache, sized by the constructor's argument, with static helpers
 * for reflective method lookup. findMethod picks a public method by case-insensitive name, arity
 * and argument classes, boxing primitive parameter types through toWrapperType, and throws
 * ClassAccessException instead of returning a method that fails its deny checks. findCachedValue
 * reads a nested map stored in the cache under a descriptor.
 */
package reflect;

import kotlin.jvm.internal.Intrinsics;

import O.k0_2;

import io.pebbletemplates.pebble.error.ClassAccessException;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MemberCache {
    public final ConcurrentHashMap cache;

    /**
     * 1 gives initial capacity 200, 2 gives 16, and any other value gives capacity 100 with load
     * factor 0.9 and concurrency level 1.
     */
    public MemberCache(int count) {
        switch (count) {
            case 1:
                this.cache = new ConcurrentHashMap<Object,Object>(200);
                break;
            case 2:
                this.cache = new ConcurrentHashMap<Object,Object>(16);
                break;
            default:
                this.cache = new ConcurrentHashMap<Object,Object>(100, 0.9f, 1);
                break;
        }
    }

    public static Method findMethod(Object obj, Class clazz, String methodName, Class[] argTypes, String filePath, int lineNumber, k0_2 configuration)
    {
       // Candidates are the public methods, inherited ones included, whose name matches ignoring
       // case and whose parameter count equals the argument count.
       ArrayList candidates = new ArrayList();
    for (Method method : clazz.getMethods()) {
        if (method.getName().equalsIgnoreCase(methodName)) {
            if (method.getParameterTypes().length == argTypes.length) {
                candidates.add(method);
            }
        }
    }
    Method bestMatch = null;
    Iterator it = candidates.iterator();
    while (it.hasNext()) {
        Method candidate = (Method) it.next();
        Class[] parameterTypes = candidate.getParameterTypes();
        boolean compatible = true;
        // A candidate fits when each argument class is assignable to the boxed parameter type; a
        // null argument class matches any parameter.
        int index = 0;
        while (true) {
            if (index >= parameterTypes.length) {
                break;
            } else if (argTypes[index] != null && !(compatible = toWrapperType(parameterTypes[index]).isAssignableFrom(argTypes[index]))) {
                break;
            } else {
                index++;
            }
        }
        if (compatible) {
            if (bestMatch != null) {
                // a later candidate only wins when one of its parameters is narrower than the best match's
                Class[] bestTypes = bestMatch.getParameterTypes();
                compatible = false;
                int position = 0;
                while (true) {
                    if (position >= parameterTypes.length) {
                        break;
                    }
                    Class bestType = bestTypes[position];
                    Class candidateType = parameterTypes[position];
                    Class wrapperType = toWrapperType(bestType);
                    // Worked case: with foo(Object) chosen first and foo(String) next, Object is
                    // assignable from String and differs from it, so foo(String) replaces it; an
                    // equal or unrelated type is skipped.
                    if (!wrapperType.isAssignableFrom(candidateType) || wrapperType.equals(candidateType)) {
                        position++;
                    } else {
                        compatible = true;
                        break;
                    }
                }
            }
            if (compatible) {
                bestMatch = candidate;
            }
        }
    }
    if (bestMatch != null) {
        Object methodAccess = configuration.j;
        // Methods on Class, Runtime, Thread, ThreadGroup, System and reflection objects are
        // refused, as are methods named like one of the first four blockedNames entries; both
        // cases throw rather than return null.
        if (!(obj instanceof Class) && !(obj instanceof Runtime) && !(obj instanceof Thread) && !(obj instanceof ThreadGroup) && !(obj instanceof System) && !(obj instanceof AccessibleObject)) {
            String[] blockedNames = Ha.a_2.a;
            boolean blocked = false;
            for (int position = 0; position < 4; position++) {
                if (bestMatch.getName().equals(blockedNames[position])) {
                    blocked = true;
                    break;
                }
            }
            if (!blocked) {
                return bestMatch;
            }
        }
        throw new ClassAccessException(null, "For security reasons access to " + bestMatch + " method is denied.", Integer.valueOf(lineNumber), filePath);
    }
    configuration.getClass();
    // null means no candidate fitted, and the resolver then tries its next accessor name.
    return null;
    }

    /**
     * Maps the seven primitive types other than char and void to their wrappers and returns any
     * other class unchanged, so an int parameter accepts an Integer argument.
     */
    public static Class toWrapperType(Class cls)
    {
        if (cls == Integer.TYPE) {
            return Integer.class;
        }
        if (cls == Long.TYPE) {
            return Long.class;
        }
        if (cls == Double.TYPE) {
            return Double.class;
        }
        if (cls == Float.TYPE) {
            return Float.class;
        }
        if (cls == Short.TYPE) {
            return Short.class;
        }
        if (cls == Byte.TYPE) {
            return Byte.class;
        }
        return cls == Boolean.TYPE ? Boolean.class : cls;
    }

    public Object findCachedValue(dd.e_2 descriptor) {
        hd.f_2 valueKey = hd.e_2.a;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Each cache entry for a descriptor is itself a map; null is returned when no map is
        // stored.
        Map map = (Map) cache.get(descriptor);
        if (map != null) {
            return map.get(valueKey);
        }
        return null;
    }
}
