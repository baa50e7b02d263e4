/*
 * Resolves a template attribute on an object by reflection: maps, arrays and lists are indexed
 * directly when no arguments are given, otherwise a getter, is/has accessor, same-named method or
 * public field is searched for and then invoked or read. Found members are cached in memberCache
 * under the instance class, attribute name and argument classes, so later calls of the same shape
 * skip the search. Reflection failures surface as PebbleException.
 */
package reflect;

import io.pebbletemplates.pebble.error.PebbleException;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.lambda.StringFormatter;

/**
 * A generic implementation where we do the introspection to figure out how to resolve an attribute
 *
 */
public final class ReflectiveResolver implements AttributeResolver {
    public final MemberCache memberCache = new MemberCache(0);

    /**
     * @param instance The object instance
     * @param attribute The name or index of the attribute to resolve
     * @param args An optional array of arguments for the resolver. These are only used for methods or functions
     * @param context The context for evaluating this template
     * @param filePath  The file path
     * @param lineNumber    The line number
     * @return The resolved attribute
     */
    @Override
    public ResolvedValue resolve(Object instance, Object attribute, Object[] args, io.pebbletemplates.pebble.node.ArgumentsNode scriptScope, io.pebbletemplates.pebble.template.EvaluationContextImpl context, String filePath, int lineNumber) {
        // A null return, here and when nothing matches, means no attribute was found, while
        // ResolvedValue(null) means a lookup hit a null value or an index out of range.
        if (instance == null) {
            // can't introspect null...
            return null;
        }

        String name = String.valueOf(attribute);

        Member member = null;

        Class<?>[] argTypes;
        if (args != null) {
            argTypes = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null) {
                    // A null argument leaves its type slot null, which findMethod treats as
                    // matching any parameter.
                    argTypes[i] = null;
                } else {
                    argTypes[i] = args[i].getClass();
                }

            }
        } else {
            argTypes = new Class<?>[0];
        }

        MemberKey key = new MemberKey(instance.getClass(), name, argTypes);
        member = (Member) memberCache.cache.get(key);

        // Map, array and list access is tried only on a cache miss and only when no arguments were
        // passed, and those results are never cached.
        if (member == null) {

            if (args == null) {

                if (instance instanceof Map) {
                    return MapResolver.INSTANCE.resolve(instance, attribute, null, scriptScope, context, filePath, lineNumber);
                }

                if (instance.getClass().isArray()) {
                    int index;
                    try {
                        // Non-numeric keys become -1 so they fall into the out-of-range result,
                        // e.g. "2" on a length-3 array gives element 2 and "x" gives a null value.
                        index = Integer.parseInt(String.valueOf(attribute));
                    } catch (NumberFormatException e) {
                        index = -1;
                    }
                    int length = Array.getLength(instance);
                    return index >= 0 && index < length ? new ResolvedValue(Array.get(instance, index)) : new ResolvedValue(null);
                }

                if (instance instanceof List) {
                    List list = (List) instance;
                    ResolvedValue value = null;
                    int index = -1;
                    boolean numeric = true;
                    try {
                        index = Integer.parseInt(String.valueOf(attribute));
                    } catch (NumberFormatException e) {
                        // not an index, fall back to member lookup
                        numeric = false;
                    }
                    // A non-numeric key on a list goes on to the member search below, so "size"
                    // can still reach List.size().
                    if (numeric) {
                        value = index >= 0 && index < list.size() ? new ResolvedValue(list.get(index)) : new ResolvedValue(null);
                    }
                    if (value != null)
                        return value;
                }
            }

            if (instance instanceof Xa.c_2) {
                return new ResolvedValue(((Xa.c_2) instance).a.d(context, String.valueOf(attribute), scriptScope, false, lineNumber));
            }

            Class<?> searchClass = instance.getClass();
            // Capitalises the first letter for accessor names, e.g. "title" gives getTitle,
            // isTitle and hasTitle; an empty name makes charAt throw.
            String canonicalTitle = Character.toUpperCase(name.charAt(0)) + name.substring(1);

            // Collection interfaces are searched before the concrete class, so a method such as
            // size on an ArrayList is taken from the List interface.
            for (Class<?> source : new Class<?>[]{
                    List.class, Set.class, Map.class, Map.Entry.class,
                    Collection.class, Iterable.class, searchClass
                }) {
                // Only types the instance implements are searched, and the first type yielding a
                // member ends the loop.
                if (!source.isAssignableFrom(searchClass)) {
                    continue;
                }

                // try method
                member = MemberCache.findMethod(instance, source, StringFormatter.concat("get", canonicalTitle), argTypes, filePath, lineNumber, context.i);
                if (member == null) {
                    member = MemberCache.findMethod(instance, source, StringFormatter.concat("is", canonicalTitle), argTypes, filePath, lineNumber, context.i);
                }
                if (member == null) {
                    member = MemberCache.findMethod(instance, source, StringFormatter.concat("has", canonicalTitle), argTypes, filePath, lineNumber, context.i);
                }
                if (member == null) {
                    member = MemberCache.findMethod(instance, source, name, argTypes, filePath, lineNumber, context.i);
                }

                if (member == null) {
                    // try get field
                    try {
                        member = source.getField(name);
                    } catch (NoSuchFieldException e) {
                        // no-op
                    } catch (SecurityException e) {
                        // no-op
                    }
                }

                // The member is made accessible before caching, so cached hits can be invoked
                // directly.
                if (member != null) {
                    ((AccessibleObject) member).setAccessible(true);
                    break;
                }
            }

            if (member != null) {
                // Misses are not cached, so an unknown attribute is searched for again on every
                // call.
                memberCache.cache.put(new MemberKey(instance.getClass(), name, argTypes), member);
            }
        }

        if (member != null) {
            Object obj = null;
            try {
                if (member instanceof Method) {
                    Method method = (Method) member;
                    args = U6.a_2.n(args, method.getParameterTypes());
                    obj = method.invoke(instance, args);
                } else if (member instanceof Field) {
                    obj = ((Field) member).get(instance);
                }
            } catch (IllegalAccessException e) {
                // Each reflection failure, including an exception thrown inside the called method,
                // is rethrown as a PebbleException naming the member and template position.
                throw new PebbleException(e,
                        "Could not call " + member.getName(), lineNumber, filePath);
            } catch (IllegalArgumentException e) {
                throw new PebbleException(e,
                        "Could not call " + member.getName(), lineNumber, filePath);
            } catch (InvocationTargetException e) {
                throw new PebbleException(e,
                        "Could not call " + member.getName(), lineNumber, filePath);
            }

            return new ResolvedValue(obj);

        } else {
            // no match
            return null;
        }
    }
}
