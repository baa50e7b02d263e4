/*
 * Suspending read of the current zip entry through a byte cap. Kind 0 wraps the stream in a
 * LimitedInputStream capped at 1048576 bytes; any other kind caps it at 512 bytes.
 * MapConverter.convert turns the capped stream into the result. invoke creates a fresh instance of
 * the same kind bound to the caller's continuation and runs it at once, so one instance can start
 * the read several times.
 */
package app.plugin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import stream.LimitedInputStream;
import app.shared.util.MapConverter;
import kotlin.ResultKt;

import java.util.zip.ZipInputStream;

public final class ZipStreamLambda extends SuspendLambda implements Function1<Object, Object> {
    public final int kind;
    /**
     * Shared with the caller; each read continues from the stream's current position.
     */
    public final ZipInputStream stream;

    /**
     * The arity of 1 matches the single continuation argument that invoke takes.
     */
    public ZipStreamLambda(ZipInputStream zipInputStream, Continuation continuation, int n) {
        super(1, continuation);

        this.kind = n;
        this.stream = zipInputStream;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        ZipInputStream stream = this.stream;

        // Kind 0 reads up to 1 MiB of the entry, any other kind up to 512 bytes
        switch (this.kind) {
            case 0:
                Object singles = IntrinsicsKt.getCOROUTINE_SUSPENDED();

                // A failure delivered as the resume value is rethrown here before any bytes are
                // read.
                ResultKt.throwOnFailure(arg0);

                // The cap limits how much of this entry is read. Content beyond it is not taken
                // into the result.
                return MapConverter.convert(new LimitedInputStream(stream, 1048576L));
            default: {
                Object singles1 = IntrinsicsKt.getCOROUTINE_SUSPENDED();

                ResultKt.throwOnFailure(arg0);

                return MapConverter.convert(new LimitedInputStream(stream, 512L));
            }
        }
    }

    @Override
    public final Object invoke(Object arg0) {
        Continuation continuation = (Continuation) arg0;

        switch (this.kind) {
            case 0:
                // It runs synchronously with Unit as the start value; the kind is copied so the
                // new instance applies the same cap.
                return new ZipStreamLambda(stream, continuation, 0).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return new ZipStreamLambda(stream, continuation, 1).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }
}
