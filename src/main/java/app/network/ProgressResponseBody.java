/*
 * Wraps an OkHttp response body so that its bytes are read through a ProgressSource built over
 * this body, while the content type and length come straight from the wrapped body.
 */
package app.network;

import app.config.ProgressCallback;
import app.config.ProgressSource;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * A response body that reports to listener how much of it has been read.
 */
public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody responseBody;
    public final ProgressCallback listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody responseBody, ProgressCallback listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The buffered source is made once and kept, so repeated source() calls share one stream
        // and its read position instead of each stacking a new wrapper over the same underlying
        // source.
        if (source == null) {
            source = Okio.buffer(new ProgressSource(this, responseBody.source()));
        }
        return source;
    }
}
