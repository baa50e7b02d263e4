/*
 * Shows one table section. setSection stores it and marks bit 1. executeBindings ignores which
 * bits were set and refreshes the header texts, styling, visibility and footer, then hands the
 * item list to a RecyclerView adapter. The adapter uses each item's layout resource as its view
 * type, inflates a data binding for it, and binds the item as variable 1 under the section
 * binding's lifecycle owner.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.settings.TableItem;
import app.settings.TableSection;
import app.ui.util.ViewUtils;

/**
 * One section of a settings table (table_section): its title and subtitle in the section header's
 * style, its rows and its footer. Binding variable 1 is the TableSection (SectionBinder); each row
 * is inflated from the layout that its TableItem names and gets the item as variable 1, as the
 * other list binders hand their rows their item. Dirty bits: 1 the section, 2 full rebind.
 */
public final class TableSectionBinding extends S1.GeneratedBindingBase {
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView itemsView;
    public final TextView footerView;
    public TableSection section;
    /**
     * Java's default 0 until the constructor's invalidateAll sets the full-rebind bit 2.
     */
    public long dirtyFlags;
    private final RowsAdapter rowsAdapter = new RowsAdapter();

    public TableSectionBinding(View view) {
        // Five tagged views: the root, title, subtitle, rows list and footer.
        this(view, S1.GeneratedBindingBase.mapBindings(view, 5, null, null));
    }

    private TableSectionBinding(View view, Object[] bindings) {
        super(0, view, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.subtitleView = (TextView) bindings[2];
        this.itemsView = (RecyclerView) bindings[3];
        this.footerView = (TextView) bindings[4];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.itemsView.setTag(null);
        this.footerView.setTag(null);
        // Rows stack vertically and are not reversed. The adapter is installed once; only its rows
        // change afterwards.
        this.itemsView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        this.itemsView.setAdapter(rowsAdapter);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Both setVariable and direct callers come through here, so the bit is marked and a rebind
     * requested either way.
     */
    public void setSection(TableSection section) {
        this.section = section;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId != 1) {
            return false;
        }
        setSection((TableSection) value);
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, since super was given 0 slots, so no field change is handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are cleared but never read: every pass rebinds the whole section.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        TableSection section = this.section;
        // A missing section shows nothing: no header, no rows and no footer.
        boolean hasTitle = section != null && section.hasTitle;
        boolean hasSubtitle = section != null && section.hasSubtitle;
        String footer = section != null ? section.footer : null;
        // Texts are cleared when their flag is off, so a hidden title never keeps a previous
        // section's text.
        titleView.setText(hasTitle ? section.title : null);
        subtitleView.setText(hasSubtitle ? section.subtitle : null);
        footerView.setText(footer);
        if (section != null) {
            ViewUtils.applyTextStyle(titleView, section.headerStyle.titleStyle);
        }
        ViewUtils.setVisible(titleView, hasTitle);
        ViewUtils.setVisible(subtitleView, hasSubtitle);
        // An empty footer is hidden just like a missing one.
        ViewUtils.setVisible(footerView, footer != null && footer.length() > 0);
        // The owner is handed over before the rows, so rows bound by the coming notify use the
        // current owner.
        rowsAdapter.lifecycleOwner = getLifecycleOwner();
        // A null section or a null item list becomes the shared empty list.
        rowsAdapter.setRows(section != null && section.items != null ? section.items : Collections.emptyList());
    }

    /** The section's rows, each bound with the layout its item names, observing under the section's lifecycle owner. */
    private static final class RowsAdapter extends RecyclerView.Adapter<RowHolder> {
        private List rows = Collections.emptyList();
        androidx.lifecycle.LifecycleOwner lifecycleOwner;

        void setRows(List rows) {
            // Lists are compared by identity. Only a different list object triggers
            // notifyDataSetChanged, which rebinds every row; passing the same list again does
            // nothing.
            if (this.rows != rows) {
                this.rows = rows;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The layout resource doubles as the view type. Holders are therefore reused only
            // between items with the same layout, and onCreateViewHolder can inflate the view type
            // directly.
            return ((TableItem) rows.get(position)).getLayoutRes();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            // The row first: a started owner runs the row's pending bindings as it is set.
            holder.binding.setVariable(1, rows.get(position));
            holder.binding.setLifecycleOwner(lifecycleOwner);
            // Runs the row's bindings now rather than on the next frame, so the row has its
            // content when the RecyclerView measures it.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        RowHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
