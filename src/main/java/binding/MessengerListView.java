package binding;

import android.view.View;

/** Base of the messenger's included messenger list (layout messenger_master). */
public abstract class MessengerListView extends S1.GeneratedBindingBase {
    protected MessengerListView(Object bindingComponent, View root, int localFieldCount) {
        super(localFieldCount, root, bindingComponent);
    }
}
