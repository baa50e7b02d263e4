/*
 * Holds three final references, set once by the constructor and never reassigned.
 */
package app.storage;

import Pb.O_2;

import Yb.u_2;

public final class a_2 {

    public final Hc.c_2 a;

    public final u_2 b;

    public final O_2 c;

    public a_2(Hc.c_2 a, u_2 b, O_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
