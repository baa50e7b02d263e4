package Bb;

/** The shrunk name of {@link Lambda}. */
public abstract class n_2 extends Lambda<Object> {
    public n_2(int arity) {
        super(arity);
    }
}
