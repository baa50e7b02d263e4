/*
 * Holds three float spacing values with value equality, hashing and a readable string form.
 */
package app.style;

import hashing.HashHelper;

/** Tight, normal and loose spacing values. */
public final class SpacingValues {
    public final float tight;
    public final float normal;
    public final float loose;

    public SpacingValues(float tight, float normal, float loose) {
        this.tight = tight;
        this.normal = normal;
        this.loose = loose;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpacingValues)) return false;
        SpacingValues that = (SpacingValues) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(tight, that.tight) == 0 && Float.compare(normal, that.normal) == 0 && Float.compare(loose, that.loose) == 0;
    }

    @Override
    public int hashCode() {
        // Mixes tight's hash times 31 with normal through HashHelper, then adds loose's hash to
        // the result.
        int r = HashHelper.mixFloatHash(Float.hashCode(tight) * 31, normal, 31);
        return Float.hashCode(loose) + r;
    }

    @Override
    public String toString() {
        return HashHelper.finishWith(new StringBuilder("SpacingValues(tight=").append(tight).append(", normal=").append(normal)
                .append(", loose="), loose, ')');
    }
}
