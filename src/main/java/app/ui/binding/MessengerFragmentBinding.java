/*
 * Declares the two layouts included in the phone layout and passes the views and two
 * observed-field slots to ViewModelBinding, which does the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.MessengerListView;
import com.renmetix.tzorg.R;

/** The phone layout of fragment_messenger: the conversation list and the messenger list. */
public final class MessengerFragmentBinding extends ViewModelBinding {
    public static final S1.GeneratedBindingBase.Includes sIncludes;

    static {
        // Sized for three mapped views: the root at 0 and the two included layouts, placed under
        // view 0, at 1 and 2.
        sIncludes = new S1.GeneratedBindingBase.Includes(3);
        sIncludes.setIncludes(0, new String[]{"messenger_master", "fragment_conversation"},
                new int[]{1, 2}, new int[]{R.layout.messenger_master, R.layout.fragment_conversation});
    }

    public MessengerFragmentBinding(DataBindingComponent bindingComponent, View root,
            RowsListBindingBase conversationListBinding, MessengerListView messengerListBinding,
            ConstraintLayout rootLayout, View dividerView) {
        // Two observed-field slots, the same count the tablet layout passes, so both layouts fit
        // the same base.
        super(bindingComponent, root, 2, conversationListBinding, messengerListBinding, rootLayout, dividerView);
    }
}
