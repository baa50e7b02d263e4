package nb;

import java.io.Serializable;
import java.util.Objects;

/** Two values together: Kotlin's Pair under its shrunk name, i the first and j the second. */
public final class k<A, B> implements Serializable {
    public final A i;
    public final B j;

    public k(A first, B second) {
        this.i = first;
        this.j = second;
    }

    /** The first value, as Kotlin's Pair names it. */
    public A getFirst() {
        return this.i;
    }

    /** The second value, as Kotlin's Pair names it. */
    public B getSecond() {
        return this.j;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof k)) {
            return false;
        }
        k<?, ?> pair = (k<?, ?>) other;
        return Objects.equals(this.i, pair.i) && Objects.equals(this.j, pair.j);
    }

    @Override
    public int hashCode() {
        return (this.i == null ? 0 : this.i.hashCode()) * 31 + (this.j == null ? 0 : this.j.hashCode());
    }

    @Override
    public String toString() {
        return "(" + this.i + ", " + this.j + ')';
    }
}
