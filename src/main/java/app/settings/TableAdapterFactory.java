/*
 * Three fixed lambdas for the sections' recycler adapter, chosen by kind. ITEM_LAYOUT maps a row
 * to its own layout, and SECTION_LAYOUT maps every section to the table_section layout.
 * ADAPTER_CONFIG fills a DiffCallbackConfig with SectionBinder.ITEMS as the key function, a
 * DefaultKeyLambda around SECTION_LAYOUT, and the section comparisons from TableDiffCallback.
 */
package app.settings;

import app.composables.DefaultKeyLambda;
import app.media4.DiffCallbackConfig;

import com.renmetix.tzorg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TableAdapterFactory extends Lambda implements Function1 {
    public static final TableAdapterFactory ITEM_LAYOUT = new TableAdapterFactory(1, 0);
    public static final TableAdapterFactory SECTION_LAYOUT = new TableAdapterFactory(1, 1);
    public static final TableAdapterFactory ADAPTER_CONFIG = new TableAdapterFactory(1, 2);
    public final int kind;

    public TableAdapterFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                TableItem item = (TableItem) obj;
                // A null row fails here, before getLayoutRes is called.
                Intrinsics.checkNotNull(item);
                return item.getLayoutRes();
            }
            case 1: {
                TableSection section = (TableSection) obj;
                // The section itself is never read; every section shares the same layout.
                return R.layout.table_section;
            }
            default: {
                DiffCallbackConfig config = (DiffCallbackConfig) obj;
                Intrinsics.checkNotNullParameter(config, "$this$bindingRecyclerAdapter");
                config.keyFunction = SectionBinder.ITEMS;
                TableAdapterFactory sectionLayout = SECTION_LAYOUT;
                config.defaultKey = new DefaultKeyLambda(sectionLayout, 2);
                // Sections count as the same when title, subtitle and tag match, and as unchanged
                // when their item lists are equal.
                config.areItemsTheSame = TableDiffCallback.SAME_SECTION;
                config.areContentsTheSame = TableDiffCallback.SAME_SECTION_ITEMS;
                return Unit.INSTANCE;
            }
        }
    }
}
