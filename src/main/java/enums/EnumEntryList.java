package enums;

import java.util.AbstractList;

/** An enum's constants as an unmodifiable list, in declaration order (Kotlin's enum entries). */
public final class EnumEntryList<E extends Enum<E>> extends AbstractList<E> {
    public final E[] entries;

    public EnumEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
