package Bb;

/** Kotlin's reflection factory under its shrunk name: h gives the property that a reference names. */
public class z_2 {
    public static final z_2 a = new z_2();

    public Hb.x_2 h(s_2 reference) {
        return reference;
    }
}
