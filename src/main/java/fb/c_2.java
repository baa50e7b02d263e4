package fb;

import app.storage.IndexVisitor;
import app.storage.RoomStatementCache;

/**
 * With the one-argument constructor, i starts true. In that case Y never appends the separator.
 */
public final class c_2 implements d_2, RoomStatementCache {

    public final StringBuilder j;
    public boolean i;

    public c_2(StringBuilder builder) {
        this.j = builder;
        this.i = true;
    }

    public c_2(StringBuilder builder, boolean i) {
        this.j = builder;
        this.i = i;
    }

    @Override
    public void loadIndex(IndexVisitor indexVisitor, int index) {
        StringBuilder builder = this.j;
        // The first index gets no leading ", ". For example, indices 3 and 7 give "3, 7".
        if (this.i) {
            this.i = false;
        } else {
            builder.append(", ");
        }
        builder.append(index);
    }

    @Override
    public void Y(Object obj) {
        String str = (String) obj;
        this.j.append(str);
        if (!this.i) {
            // Char 30 is the ASCII record separator, appended after each string only while i is
            // false.
            this.j.append((char) 30);
        }
    }
}
