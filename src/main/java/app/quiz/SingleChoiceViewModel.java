/*
 * A settings-style table that shows the answer options of one single-choice question as a single
 * section and tracks the chosen answer. The options are built lazily from params, and the section
 * is only set when that yields a list. Binding an answer row that is not already chosen stores its
 * index, flips that row's visibleState and clears visibleState on every other option.
 */
package app.quiz;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import app.comments.EmptyStateSupplier;
import app.lambda.SwitchLambda;
import app.network.ConstantState;
import app.search2.ChildContext;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.settings.TableSection;
import app.table.items.QuizAnswerItem;
import app.work.CursorColumns;

import java.util.List;
import java.util.Map;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import utils.DrawableUtils;

public final class SingleChoiceViewModel extends SettingsTable {
    public final Lazy labels;
    public final ConstantState selectedIndex;
    public final ConstantState selectedIndexState;
    public final Lazy options;

    public SingleChoiceViewModel(final Map params,
        final ChildContext context)
    {
        super(null, context.getRootContext());
        Intrinsics.checkNotNullParameter(context, "context");

        this.labels = CursorColumns.lazy(new EmptyStateSupplier(3, context));
        // selectedIndex and selectedIndexState hold the same ConstantState, so a write through one
        // is seen through the other; null means no answer is chosen yet.
        final ConstantState cursor = new ConstantState(null);
        this.selectedIndex = cursor;
        this.selectedIndexState = cursor;
        this.options = CursorColumns.lazy(new SwitchLambda(params, 12, this));

        // A null options list leaves sectionsSource unset by this constructor.
        final List list = (List) this.options.getValue();
        if (list != null) {
            DrawableUtils.setValue(this.sectionsSource, Collections.singletonList(
                new TableSection(list, null, null, null, this, 110)));
        }
    }

    @Override
    public final void onItemBound(final TableItem item, final View view, final boolean bound) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "onView");

        final QuizAnswerItem quizAnswerItem = item instanceof QuizAnswerItem ? (QuizAnswerItem) item : null;
        if (quizAnswerItem != null) {
            final ConstantState cursor = this.selectedIndex;
            final Integer num = (Integer) cursor.getValue();
            final int answerIndex = quizAnswerItem.answerIndex;
            // Example: with answer 2 chosen, binding answer 2 again changes nothing, while binding
            // answer 3 stores 3, flips row 3's flag and clears it on row 2 and all others. Because
            // the flag is flipped rather than set, the row's current value decides the outcome.
            if (num == null || answerIndex != num.intValue()) {
                DrawableUtils.setValue(cursor, answerIndex);
                final ObservableBoolean visibleState = quizAnswerItem.visibleState;
                visibleState.set(!visibleState.get());

                // Only one answer stays selected.
                final Iterable iterable = (List) this.options.getValue();
                if (iterable != null) {
                    for (Object next : iterable) {
                        // Each option is cast to QuizAnswerItem, so the list must hold only that
                        // type.
                        if (((QuizAnswerItem) next).answerIndex != answerIndex) {
                            ((QuizAnswerItem) next).visibleState.set(false);
                        }
                    }
                }
            }
        }
    }
}
