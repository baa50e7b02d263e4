package binding;

import android.view.View;

/** The master list that fragment_articles_list includes (layout master_list): its root, with nothing bound. */
public final class MasterListBinding extends S1.GeneratedBindingBase {
    public MasterListBinding(View root) {
        super(0, root, null);
        setRootTag(root);
        invalidateAll();
    }
}
