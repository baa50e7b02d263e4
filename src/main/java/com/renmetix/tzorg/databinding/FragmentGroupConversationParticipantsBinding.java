package com.renmetix.tzorg.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Binding base of fragment_group_conversation_participants: the ComposeView that shows the
 * participant chips. GroupParticipantsBinding is the layout's binding.
 */
public abstract class FragmentGroupConversationParticipantsBinding extends S1.q_2 {
    public final ComposeView composeView;

    protected FragmentGroupConversationParticipantsBinding(Object bindingComponent, View root, ComposeView composeView) {
        super(0, root, bindingComponent);
        this.composeView = composeView;
    }
}
