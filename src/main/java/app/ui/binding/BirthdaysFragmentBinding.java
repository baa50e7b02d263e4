package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.renmetix.tzorg.R;

/**
 * Binding of fragment_birthdays on phones: root (0) and the included birthdays list (1). The birthdays model is handed on to the included list.
 */
public final class BirthdaysFragmentBinding extends BirthdaysBindingBody {
    public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(2);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"birthdays_master"}, new int[]{1}, new int[]{R.layout.birthdays_master});
    }

    /** The mapper's form: it maps the views itself and then tags, links and invalidates. */
    public BirthdaysFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, PagedSearchBinding birthdaysBinding, View dividerView) {
        super(bindingComponent, root, birthdaysBinding, dividerView);
    }

    public BirthdaysFragmentBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 2, sIncludes, sViewsWithIds));
    }

    private BirthdaysFragmentBinding(View root, Object[] bindings) {
        super(null, root, (PagedSearchBinding) bindings[1], null);
        ((View) bindings[0]).setTag(null);
        if (anchor != null) {
            anchor.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }
}
