/*
 * Streams a content URI as an OkHttp request body. The size comes from the resolver's "_size"
 * column and the MIME type from resolver.getType. writeTo copies the data in reads of up to 8192
 * bytes, flushing and reporting percent progress after each one. It calls onComplete in its
 * finally block, whether copying ends normally or with an exception.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import app.config.ProgressCallback;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import types.MediaTypes;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class ContentUriRequestBody extends RequestBody {
  public final ContentResolver resolver;
  public final Uri uri;
  public final ProgressCallback progressListener;

  public ContentUriRequestBody(
      ContentResolver resolver,
      Uri contentUri,
      ProgressCallback progressListener) {
    super();
    Intrinsics.checkNotNullParameter(contentUri, "contentUri");
    this.resolver = resolver;
    this.uri = contentUri;
    this.progressListener = progressListener;
  }

  @Override
  public final long contentLength() {
    Cursor cursor = resolver.query(uri, null, null, null, null);
    // -1 tells OkHttp the length is unknown. It is kept when the query returns no cursor, lacks
    // the column, or has no rows.
    long size = -1;
    if (cursor != null) {
      try {
        int sizeIndex = cursor.getColumnIndex("_size");
        if (sizeIndex != -1 && cursor.moveToFirst()) {
          size = cursor.getLong(sizeIndex);
        }
      } finally {
        cursor.close();
      }
    }
    return size;
  }

  @Override
  public final MediaType contentType() {
    MediaType type = null;
    String mimeType = resolver.getType(uri);
    if (mimeType != null) {
      type = MediaTypes.parse(mimeType);
    }
    return type;
  }

  @Override
  public final void writeTo(BufferedSink sink) throws IOException {
    ProgressCallback listener = progressListener;
    // The size is queried again on every write, so each write makes its own resolver query.
    long total = contentLength();
    long uploaded = 0;
    Source source = null;
    try {
      InputStream stream = resolver.openInputStream(uri);
      if (stream == null) {
        throw new IOException("Couldn't open content URI for reading");
      }
      source = Okio.source(stream);
      long read = 0;
      // Each read appends straight into the sink's buffer, and the flush right after pushes it
      // out, so progress counts flushed bytes.
      while ((read = source.read(sink.getBuffer(), (long) BUFFER_SIZE)) != -1) {
        uploaded += read;
        sink.flush();
        // Progress is reported only for a known, positive size, which also avoids dividing by
        // zero. For example, 4096 of 16384 bytes gives 25.
        if (total > 0) {
          int percent = (int) (100f * ((float) uploaded / total));
          listener.onProgress(percent);
        }
      }
    } finally {
      if (source != null) {
        Util.closeQuietly(source);
      }
      listener.onComplete();
    }
  }

  /**
   * 8192 bytes per read.
   */
  private static final int BUFFER_SIZE = 0x2000;
}
