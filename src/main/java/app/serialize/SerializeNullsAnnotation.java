/*
 * Implements the SerializeNulls annotation interface as an ordinary object. Each method gives the
 * same result whatever the variant: equals accepts any SerializeNulls instance, hashCode is 0 and
 * toString mimics the annotation's source form.
 */
package app.serialize;

import com.renmetix.androidcore.json.SerializeNulls;

public final class SerializeNullsAnnotation implements SerializeNulls {

    public final int variant;

    @Override
    public final Class annotationType() {
        switch (this.variant) {
            case 0:
                return SerializeNulls.class;
            default:
                return SerializeNulls.class;
        }
    }

    public final boolean equals(Object obj) {
        switch (this.variant) {
            case 0:
                return obj instanceof SerializeNulls;
            default:
                return obj instanceof SerializeNulls;
        }
    }

    public final int hashCode() {
        switch (this.variant) {
            case 0:
                // An annotation with no members hashes to 0 under the Annotation contract, which
                // matches equals treating all instances as equal.
                return 0;
            default:
                return 0;
        }
    }

    public final String toString() {
        switch (this.variant) {
            case 0:
                return "@com.renmetix.androidcore.json.SerializeNulls()";
            default:
                return "@com.renmetix.androidcore.json.SerializeNulls()";
        }
    }

    public SerializeNullsAnnotation(int i) {
        this.variant = i;
    }
}
