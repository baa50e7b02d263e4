/*
 * Keeps a capped text log in a file-backed queue of entries. append opens the queue on first use
 * and adds one line per message, with a timestamp. It then drops the oldest entries until the
 * queue fits its size limit. read opens the queue the same way, copies all its bytes, and decodes
 * them as UTF-8. close releases the queue, and the next read or append reopens it.
 */
package app.storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Objects;

import app.io.IoUtils;
import app.util.ProgressListener;

public final class RollingFileLog implements LogSink {
    public final File file;
    /**
     * Stays null while the file cannot be opened, so read and append then do nothing.
     */
    public ArticleDao_Impl queue;

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public RollingFileLog(File file) {
        this.file = file;
    }

    @Override
    public final void close() {
        IoUtils.closeQuietly(this.queue);
        this.queue = null;
    }

    @Override
    public final String read() {
        byte[] data;
        File file = this.file;
        ProgressListener snapshot;
        // A file that does not exist yields null, and no queue is created by read.
        if (file.exists()) {
            if (this.queue == null) {
                try {
                    this.queue = new ArticleDao_Impl(file);
                } catch (IOException e) {
                    Objects.toString(file);
                }
            }
            ArticleDao_Impl currentQueue = this.queue;
            if (currentQueue != null) {
                int[] lengthHolder = {0};
                // The buffer is sized to the queue's size(), which append also checks against its
                // limit.
                byte[] buffer = new byte[currentQueue.size()];
                try {
                    // An IOException is swallowed, and the snapshot is still built from whatever
                    // lengthHolder[0] holds at that point.
                    this.queue.read(new ChannelDeleter(buffer, lengthHolder));
                } catch (IOException e) {
                }
                snapshot = new ProgressListener(buffer, lengthHolder[0]);
            } else {
                snapshot = null;
            }
        } else {
            snapshot = null;
        }
        if (snapshot == null) {
            data = null;
        } else {
            int length = snapshot.length;
            // The copy keeps only the counted bytes. Example: a 100-byte buffer with a count of 60
            // decodes 60 bytes.
            byte[] copy = new byte[length];
            System.arraycopy((byte[]) snapshot.data, 0, copy, 0, length);
            data = copy;
        }
        return data != null ? new String(data, UTF_8) : null;
    }

    @Override
    public final void append(String message, long timestamp) {
        File file = this.file;
        if (this.queue == null) {
            try {
                this.queue = new ArticleDao_Impl(file);
            } catch (IOException e) {
                Objects.toString(file);
            }
        }
        if (this.queue != null) {
            try {
                if (message == null) {
                    message = "null";
                }
                // Keep only the last 16384 characters of a long message.
                if (message.length() > 16384) {
                    // Example: a 20000-character message becomes "..." plus its last 16384
                    // characters, 16387 in all.
                    message = "..." + message.substring(message.length() - 16384);
                }
                // Carriage returns and newlines become spaces, so each message stays on a single
                // line after its timestamp.
                this.queue.add(String.format(Locale.US, "%d %s%n", Long.valueOf(timestamp), message.replaceAll("\r", " ").replaceAll("\n", " ")).getBytes(UTF_8));
                // Drop the oldest entries while the log is over its size limit.
                while (!this.queue.isEmpty() && this.queue.size() > 65536) {
                    this.queue.remove();
                }
            } catch (IOException e) {
            }
        }
    }
}
