/*
 * A settings-style table that lists quiz results as one section of QuizResultItem rows built from
 * the given questions and labels. Binding a result row toggles its expanded flag and forces every
 * row of another page index to collapsed, so at most one question's rows stay open.
 */
package app.quiz;

import android.view.View;

import app.comments.EmptyStateSupplier;
import app.lambda.ItemsSupplier;
import app.network.ConstantState;
import app.search2.ChildContext;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.settings.TableSection;
import app.table.items.QuizResultItem;
import app.work.CursorColumns;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import utils.DrawableUtils;

public final class QuizResultsSections extends SettingsTable {
    public final Lazy labels;
    public final Lazy items;

    public QuizResultsSections(final List questions, final LinkedHashMap labels,
            final ChildContext environment) {
        super(null, environment.getRootContext());
        Intrinsics.checkNotNullParameter(questions, "questions");
        Intrinsics.checkNotNullParameter(environment, "context");

        this.labels = CursorColumns.lazy(new EmptyStateSupplier(4,
                environment));
        this.items = CursorColumns.lazy(new ItemsSupplier(questions,
                labels, this, 5));

        // Reading items here forces the lazy list at once, so the single section is in
        // sectionsSource as soon as the constructor returns.
        final List list = (List) this.items.getValue();
        DrawableUtils.setValue(this.sectionsSource, Collections.singletonList(
                new TableSection(list, null, null, null, this, 110)));
    }

    @Override
    public final void onItemBound(final TableItem item, final View view,
            final boolean bound) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "onView");

        // Rows of any other type are ignored.
        final QuizResultItem quizResultItem = item instanceof QuizResultItem ?
                (QuizResultItem) item : null;
        if (quizResultItem != null) {
            // A null expanded value counts as false, so the first bind of a fresh row opens it:
            // null becomes false, then its negation true is stored.
            final ConstantState visibilityCursor = quizResultItem.expanded;
            final Boolean value = (Boolean) visibilityCursor.getValue();
            DrawableUtils.setValue(visibilityCursor, !(value == null ? Boolean
                    .FALSE : value));

            // Collapse every other question.
            final List list = (List) this.items.getValue();
            // Each item is cast to QuizResultItem, so the list must hold only that type or a
            // ClassCastException follows. Rows are compared by question pageIndex, so a row
            // sharing the bound row's index keeps its current state.
            for (final Object object : list) {
                if (quizResultItem.question.pageIndex != ((QuizResultItem)
                        object).question.pageIndex)
                {
                    DrawableUtils.setValue(((QuizResultItem) object).expanded,
                            Boolean.FALSE);
                }
            }
        }
    }
}
