package app.storage;

import java.util.ArrayList;

/**
 * Keeps both references as passed, without copying the list.
 */
public final class k {
    public final o_2 a;
    public final ArrayList b;

    public k(o_2 a, ArrayList b) {
        this.a = a;
        this.b = b;
    }
}
