package z2;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** The coroutine scope of a view model, cancelled when the view model is cleared; i is its context. */
public final class a_2 implements Rc.C_2, Closeable {
    public final rb.i_2 i;

    public a_2(CoroutineContext context) {
        this.i = rb.i_2.of(context);
    }

    @Override
    public rb.i_2 n() {
        return this.i;
    }

    @Override
    public void close() {
        JobKt.cancel(this.i, null);
    }
}
