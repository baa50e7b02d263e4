package R5;

import java.util.LinkedList;

/** The chain of template scopes: i is the stack of frames, the innermost first. */
public final class d_2 {
    public final int kind;
    public final Object i;

    public d_2(int kind) {
        this.kind = kind;
        this.i = new LinkedList<>();
    }
}
