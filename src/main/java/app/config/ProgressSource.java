/*
 * Counts the bytes passing through a wrapped source and, after every read, reports a percentage of
 * the response's content length to the progress body's callback. onComplete is called on each read
 * that returns end of stream.
 */
package app.config;

import app.network.ProgressResponseBody;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public long bytesRead;
    public final ProgressResponseBody progressBody;

    public ProgressSource(ProgressResponseBody progressBody, Source source) {
        super(source);
        this.progressBody = progressBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long read = super.read(sink, byteCount);
        // -1 marks end of stream and is not added to the count.
        this.bytesRead += read != -1 ? read : 0L;
        ProgressResponseBody progressBody = this.progressBody;
        long contentLength = progressBody.responseBody.contentLength();
        // Example: 512 of 2048 bytes read gives 25. An unknown (-1) or zero length reports 0 until
        // end of stream, which always reports 100. The int cast truncates the fraction.
        float percent = read == -1 ? 100.0f : contentLength <= 0 ? 0.0f : (((float) this.bytesRead) / contentLength) * 100;
        ProgressCallback progressCallback = progressBody.listener;
        progressCallback.onProgress((int) percent);
        if (read == -1) {
            progressBody.listener.onComplete();
        }
        return read;
    }
}
