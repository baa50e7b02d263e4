/*
 * Continuation frame for DialogHelper.readEntries. It holds the stream, the iterator over entries,
 * the current entry, the sinks and a closeable across suspension, so reading an archive can resume
 * at the entry where it stopped.
 */
package app.plugin;

import app.version2.DialogHelper;

import java.io.Closeable;
import java.util.Iterator;
import java.util.zip.ZipInputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZipReadContinuation extends ContinuationImpl {
    public DialogHelper owner;
    public final DialogHelper stateMachine;
    public int labelBits;
    /**
     * These fields are written by readEntries before it suspends and read back when it resumes.
     */
    public ZipInputStream zipStream;
    public Iterator entries;
    public Bb.y_2 entry;
    public Bb.y_2 inputSink;
    /**
     * Kept so the resource can still be closed after resuming.
     */
    public Closeable closeable;
    public Bb.y_2 outputSink;
    public Object result;

    public ZipReadContinuation(DialogHelper stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // Store the result, mark the continuation as resumed and re-enter the zip reader
        this.result = arg;
        this.labelBits = this.labelBits | Integer.MIN_VALUE;

        // The null first argument relies on the frame's saved state rather than on a new input.
        return this.stateMachine.readEntries(null, this);
    }
}
