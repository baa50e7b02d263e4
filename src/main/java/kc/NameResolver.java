/*
 * Looks up strings and class names by integer key, flagging local ones.
 */
package kc;

public interface NameResolver {
    boolean isLocalClassName(int key);

    String getQualifiedClassName(int key);

    String getString(int key);
}
