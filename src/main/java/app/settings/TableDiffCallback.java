/*
 * Four comparison lambdas for list diffing, chosen by kind. The two TableItem comparisons call
 * isSameItem and isSameContent, and TableItem defines both as equals. SAME_SECTION treats two
 * sections as one when title, subtitle and tag are equal. SAME_SECTION_ITEMS calls them unchanged
 * when their item lists are equal.
 */
package app.settings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TableDiffCallback extends Lambda implements Function2 {
    public static final TableDiffCallback SAME_ITEM = new TableDiffCallback(2, 0);
    public static final TableDiffCallback SAME_ITEM_CONTENT = new TableDiffCallback(2, 1);
    public static final TableDiffCallback SAME_SECTION = new TableDiffCallback(2, 2);
    public static final TableDiffCallback SAME_SECTION_ITEMS = new TableDiffCallback(2, 3);
    public final int kind;

    public TableDiffCallback(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                TableItem oldItem = (TableItem) obj;
                TableItem newItem = (TableItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.isSameItem(newItem);
            }
            case 1: {
                TableItem oldItem = (TableItem) obj;
                TableItem newItem = (TableItem) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.isSameContent(newItem);
            }
            case 2: {
                TableSection oldItem = (TableSection) obj;
                TableSection newItem = (TableSection) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Rows are not compared here, so a section whose rows changed still counts as the
                // same section; SAME_SECTION_ITEMS then checks its contents.
                return oldItem.sameContentAs(newItem);
            }
            default: {
                TableSection oldItem = (TableSection) obj;
                TableSection newItem = (TableSection) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // List equality compares rows pairwise by equals and in order, so the same two
                // rows swapped count as a change.
                return Intrinsics.areEqual(oldItem.items, newItem.items);
            }
        }
    }
}
