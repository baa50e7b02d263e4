package fb;

import app.storage.IndexVisitor;
import app.storage.RoomStatementCache;

/**
 * With the one-argument constructor, skipSeparator starts true. In that case call never appends
 * the separator.
 */
public final class SeparatingAppender implements EncodeCallback, RoomStatementCache {

    public final StringBuilder builder;
    public boolean skipSeparator;

    public SeparatingAppender(StringBuilder builder) {
        this.builder = builder;
        this.skipSeparator = true;
    }

    public SeparatingAppender(StringBuilder builder, boolean skipSeparator) {
        this.builder = builder;
        this.skipSeparator = skipSeparator;
    }

    @Override
    public void loadIndex(IndexVisitor indexVisitor, int index) {
        StringBuilder builder = this.builder;
        // The first index gets no leading ", ". For example, indices 3 and 7 give "3, 7".
        if (this.skipSeparator) {
            this.skipSeparator = false;
        } else {
            builder.append(", ");
        }
        builder.append(index);
    }

    @Override
    public void call(Object obj) {
        String str = (String) obj;
        this.builder.append(str);
        if (!this.skipSeparator) {
            // Char 30 is the ASCII record separator, appended after each string only while
            // skipSeparator is false.
            this.builder.append((char) 30);
        }
    }
}
