package app.version2;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite;

public final class EnumLiteFlagField extends FlagField {
    public final EnumLite[] c;

    public EnumLiteFlagField(int i, EnumLite[] enumEntries) {
        super(i, bitWidth(enumEntries));
        this.c = enumEntries;
    }

    // Bits needed to hold the highest entry index; a single entry still takes one bit.
    private static int bitWidth(EnumLite[] enumEntries) {
        if (enumEntries == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
        }
        // E.g. five entries have highest index 4, binary 100, so the width is 3 bits.
        int length = enumEntries.length - 1;
        if (length == 0) {
            return 1;
        }
        for (int i = 31; i >= 0; i--) {
            if (((1 << i) & length) != 0) {
                return i + 1;
            }
        }
        throw new IllegalStateException("Empty enum: " + String.valueOf(enumEntries.getClass()));
    }

    public final Object c(int i) {
        int i2 = (1 << this.b) - 1;
        // Extracts b bits starting at bit a, e.g. a=2, b=3 and flags 0b10100 give 5. Returns the
        // entry whose getNumber() matches, or null if none does.
        int i3 = (i & (i2 << this.a)) >> this.a;
        for (EnumLite entry : this.c) {
            if (entry.getNumber() == i3) {
                return entry;
            }
        }
        return null;
    }
}
