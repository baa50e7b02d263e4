package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.tzorg.R;

/**
 * Binding of the conversation screen (ConversationFragment, layout fragment_conversation_detail):
 * the grid of the conversation's messages. The data binder maps fragment_conversation to the
 * conversation list (ConversationListBinding), so this binding inflates its own layout.
 */
public final class ConversationBinding extends S1.q_2 {
    public final PagedGridView messagesGrid;

    public ConversationBinding(View root) {
        super(0, root, null);
        messagesGrid = root.findViewById(R.id.messages_grid);
    }

    public static ConversationBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return new ConversationBinding(inflater.inflate(R.layout.fragment_conversation_detail, container, attachToParent));
    }
}
