/*
 * Cache key for a resolved member, equal when owner class, name and parameter-type arrays all
 * match element by element, with hashCode built from the same three parts so equal keys hash
 * alike.
 */
package reflect;

import java.util.Arrays;

import transaction.Hashing;

public final class MemberKey {
    public final String name;
    public final Class<?> owner;
    public final Class<?>[] parameterTypes;

    public MemberKey(Class<?> owner, String name, Class<?>[] parameterTypes) {
        this.owner = owner;
        this.name = name;
        this.parameterTypes = parameterTypes;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(parameterTypes) + Hashing.combine(name, owner.hashCode() * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MemberKey key = (MemberKey) obj;
        // Null entries, which come from null arguments, compare equal to each other.
        return owner.equals(key.owner)
                && name.equals(key.name)
                && Arrays.equals(parameterTypes, key.parameterTypes);
    }
}
