package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.renmetix.tzorg.R;

/**
 * Binding of fragment_birthdays on tablets: root (0), the divider (1), the included birthdays list (2) and the detail pane's navigation host (3, found by id). The birthdays model is handed on to the included list.
 */
public final class BirthdaysTabletFragmentBinding extends BirthdaysBindingBody {
    public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"birthdays_master"}, new int[]{2}, new int[]{R.layout.birthdays_master});
        sViewsWithIds.put(R.id.detail_nav_host_fragment, 3);
    }

    /** The mapper's form: it maps the views itself and then tags, links and invalidates. */
    public BirthdaysTabletFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, PagedSearchBinding birthdaysBinding, View dividerView) {
        super(bindingComponent, root, birthdaysBinding, dividerView);
    }

    public BirthdaysTabletFragmentBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 4, sIncludes, sViewsWithIds));
    }

    private BirthdaysTabletFragmentBinding(View root, Object[] bindings) {
        super(null, root, (PagedSearchBinding) bindings[2], (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
        if (anchor != null) {
            anchor.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }
}
