package Rc;

import kotlinx.coroutines.Dispatchers;

/** Kotlin's Dispatchers under the shrunk name: a is Default, c is IO. */
public class L_2 {
    public static final Yc.d_2 a = new Yc.d_2(Dispatchers.getDefault());
    public static final Yc.c_2 c = new Yc.c_2(Dispatchers.getIO());
}
