package com.renmetix.tzorg.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding base of fragment_group_conversation_participants: the ComposeView that shows the
 * participant chips, the wizard bar (in its app bar) over them and the list of profiles to pick from (a PagedGridView). GroupParticipantsBinding is the layout's binding.
 */
public abstract class FragmentGroupConversationParticipantsBinding extends S1.GeneratedBindingBase {
    public final ComposeView composeView;
    public final Toolbar toolbar;
    public final RecyclerView participantsList;
    public final AppBarLayout appBar;

    protected FragmentGroupConversationParticipantsBinding(Object bindingComponent, View root, ComposeView composeView,
            Toolbar toolbar, RecyclerView participantsList, AppBarLayout appBar) {
        super(0, root, bindingComponent);
        this.composeView = composeView;
        this.toolbar = toolbar;
        this.participantsList = participantsList;
        this.appBar = appBar;
    }
}
