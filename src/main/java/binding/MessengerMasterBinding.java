package binding;

import android.view.View;

/** The messenger list include (layout messenger_master): its root, with nothing bound. */
public final class MessengerMasterBinding extends MessengerListView {
    public MessengerMasterBinding(View root) {
        super(null, root, 0);
        setRootTag(root);
        invalidateAll();
    }
}
