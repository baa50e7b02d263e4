/*
 * Wraps a resolved attribute so a null value differs from no result.
 */
package reflect;

public final class ResolvedValue {
    public Object value;

    public ResolvedValue(Object value) {
        this.value = value;
    }
}
