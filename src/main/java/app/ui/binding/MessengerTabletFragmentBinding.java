/*
 * Declares the included layouts and the id-only detail host of the sw600dp layout, then passes the
 * views and two observed-field slots to ViewModelBinding. The views passed up match the phone
 * layout's, so the base binds either layout the same way.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.MessengerListView;
import com.renmetix.tzorg.R;

/**
 * The sw600dp layout of fragment_messenger: the conversation list and messenger list, a divider and
 * the detail host that opens the selected conversation.
 */
public final class MessengerTabletFragmentBinding extends ViewModelBinding {
    public static final S1.GeneratedBindingBase.Includes sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five mapped views. The includes hang under view 0 at indices 2 and 3, while the phone
        // layout uses 1 and 2.
        sIncludes = new S1.GeneratedBindingBase.Includes(5);
        sIncludes.setIncludes(0, new String[]{"messenger_master", "fragment_conversation"},
                new int[]{2, 3}, new int[]{R.layout.messenger_master, R.layout.fragment_conversation});
        sViewsWithIds = new SparseIntArray();
        // The detail host is found by id at index 4 and carries no binding expression.
        sViewsWithIds.put(R.id.detail_nav_host_fragment, 4);
    }

    public MessengerTabletFragmentBinding(DataBindingComponent bindingComponent, View root,
            RowsListBindingBase conversationListBinding, MessengerListView messengerListBinding,
            ConstraintLayout rootLayout, View dividerView) {
        // The same two observed slots as the phone layout, so either layout can be handed to
        // ViewModelBinding.
        super(bindingComponent, root, 2, conversationListBinding, messengerListBinding, rootLayout, dividerView);
    }
}
