/*
 * Poll-answer row drawn as a progress bar, holding the answer's progress as a Double state that
 * starts at 0.0 and a lazily created progress state built from a CommentStore for this row.
 */
package app.table.items;

import app.comments.CommentStore;
import app.network.ConstantState;
import app.poll.PollBlock;
import app.poll.ButtonType;
import app.settings.TableItem;
import app.work.CursorColumns;
import com.renmetix.tzorg.R;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class PollAnswerItem extends TableItem {
    public final ConstantState progress;
    public final Lazy progressState;
    public final int layoutId;

    public PollAnswerItem(PollBlock block) {
        super(ButtonType.POLL_ANSWER, block, null);
        progress = new ConstantState(Double.valueOf(0.0));
        progressState = CursorColumns.lazy(new CommentStore(this, 3));
        layoutId = R.layout.table_progressbar_item;
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Content equality needs matching warnings, errors and progress: two nulls match, null
        // never matches a number, and numbers compare with ==, so 0.5 matches 0.5 while NaN never
        // matches itself.
        if (other instanceof PollAnswerItem && Intrinsics.areEqual(warnings, other.warnings) && Intrinsics.areEqual(errors, other.errors)) {
            Double d = (Double) progress.getValue();
            Double d1 = (Double) ((PollAnswerItem) other).progress.getValue();
            if (d == null ? d1 == null : d1 != null && d.doubleValue() == d1.doubleValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Rows with equal labels are the same item.
        return other instanceof PollAnswerItem && Intrinsics.areEqual(other.label, label);
    }

    @Override
    public final int getLayoutRes() {
        return layoutId;
    }
}
