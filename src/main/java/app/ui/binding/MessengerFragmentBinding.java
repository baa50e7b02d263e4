package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.MessengerListView;
import com.renmetix.tzorg.R;

/** The phone layout of fragment_messenger: the conversation list and the empty view. */
public final class MessengerFragmentBinding extends ViewModelBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"messenger_empty_view", "messenger_master"},
                new int[]{1, 2}, new int[]{R.layout.messenger_empty_view, R.layout.messenger_master});
    }

    public MessengerFragmentBinding(DataBindingComponent bindingComponent, View root,
            ConversationListView conversationListBinding, MessengerListView messengerListBinding,
            ConstraintLayout rootLayout, View dividerView) {
        super(bindingComponent, root, 2, conversationListBinding, messengerListBinding, rootLayout, dividerView);
    }
}
