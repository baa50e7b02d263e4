package app.plugin;

import stream.LimitedInputStream;
import app.shared.util.MapConverter;
import kotlin.ResultKt;

import java.util.zip.ZipInputStream;

/**
 * One class covers two read caps. kind picks the cap, and m rebuilds an instance of the same kind
 * on the same stream.
 */
public final class ZipStreamLambda extends tb.i_2 implements Ab.k {
    public final int kind;
    public final ZipInputStream stream;

    public ZipStreamLambda(ZipInputStream zipInputStream, rb.d_2 continuation, int n) {
        super(1, continuation);

        this.kind = n;
        this.stream = zipInputStream;
    }

    @Override
    public final Object j(Object arg0) {
        ZipInputStream stream = this.stream;

        // Kind 0 reads up to 1 MiB of the entry, any other kind up to 512 bytes
        switch (this.kind) {
            case 0:
                sb.a_2 singles = sb.a_2.COROUTINE_SUSPENDED;

                // arg0 is checked before the entry stream is touched.
                ResultKt.throwOnFailure(arg0);

                // 1048576 = 1024 × 1024 bytes.
                return MapConverter.convert(new LimitedInputStream(stream, 1048576L));
            default: {
                sb.a_2 singles1 = sb.a_2.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(arg0);

                return MapConverter.convert(new LimitedInputStream(stream, 512L));
            }
        }
    }

    @Override
    public final Object m(Object arg0) {
        rb.d_2 continuation = (rb.d_2) arg0;

        // Any non-zero kind is rebuilt as kind 1, which keeps the same 512-byte cap.
        switch (this.kind) {
            case 0:
                return new ZipStreamLambda(stream, continuation, 0).j(nb.A_2.a);
            default:
                return new ZipStreamLambda(stream, continuation, 1).j(nb.A_2.a);
        }
    }
}
