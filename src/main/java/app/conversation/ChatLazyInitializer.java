/*
 * Builds, on each invoke call, one object for a ConversationViewModel, picked by the id fixed at
 * construction. One class therefore serves as several separate initializers that share the same
 * view model reference.
 */
package app.conversation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.conversations.ActivityPreferenceListener;
import app.main.AppComponent;
import app.message.compose.MessagePagingSource;

import notifications.NotificationsManager;

import androidx.lifecycle.LiveData;
import app.network.g0_2;

/**
 * Lazy factory selected by id. 0 builds the paging source, 1 the notifications manager and 2 the
 * preference listener. Any other id follows whether the stored conversation lets the user post.
 */
public final class ChatLazyInitializer extends Lambda<Object> implements Function0<Object> {
    public final int id;
    public final ConversationViewModel viewModel;

    public ChatLazyInitializer(ConversationViewModel conversationViewModel, int i) {
        // The 0 passed to Lambda is its arity, matching the no-argument Function0.invoke.
        super(0);
        this.id = i;
        this.viewModel = conversationViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ConversationViewModel conversationViewModel = this.viewModel;
                // The paging source gets the view model's session, its pagination page size, and
                // the result of g0_2.j on the view model.
                return new MessagePagingSource(conversationViewModel.session, g0_2.j(conversationViewModel), conversationViewModel.paginationConfig.pageSize);
            case 1:
                // Reaches the root component through the session's root context. The cast requires
                // that component to be an AppComponent, or ClassCastException is thrown.
                return new NotificationsManager(((AppComponent) this.viewModel.session.getRootContext().root.component).context);
            case 2:
                return new ActivityPreferenceListener(this.viewModel, 1);
            default:
                ConversationViewModel conversationViewModel2 = this.viewModel;
                // The session's conversationData value is cast to LiveData and passed to g0_2.l
                // together with ConversationCallback variant 7.
                return g0_2.l((LiveData) conversationViewModel2.session.conversationData.getValue(), new ConversationCallback(conversationViewModel2, 7));
        }
    }
}
