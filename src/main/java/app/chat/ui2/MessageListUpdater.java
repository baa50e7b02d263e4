/*
 * Holds the values gathered for key handling and applies edit command lists: submitList puts a
 * FinishComposingTextCommand in front of the given commands, passes them to session.query.h and
 * forwards the resulting TextFieldValue to callbacks.update.
 */
package app.chat.ui2;

import java.util.ArrayList;
import java.util.List;

public final class MessageListUpdater {
    public final CollectionRepository session;
    public final O.l0_2 state;
    public final androidx.compose.ui.text.input.TextFieldValue dispatcher;
    /**
     * value and uiState receive the booleans z and z2 in that order; KeyEventHandlerLambda passes
     * its showAvatars and showTimestamps fields to them.
     */
    public final boolean value;
    public final boolean uiState;
    public final O.q0_2 scrollState;
    public final androidx.compose.ui.text.input.OffsetMapping selection;
    public final ContentStateHolder actions;
    public final ListStateHolder modifier;
    public final InputMapping mapping;
    public final ChatActions callbacks;
    public final int flags;

    /**
     * mapping is not a parameter; it is always LiveDataSource.defaultMapping as read when the
     * constructor runs.
     */
    public MessageListUpdater(CollectionRepository session, O.l0_2 state, androidx.compose.ui.text.input.TextFieldValue dispatcher, boolean z, boolean z2, O.q0_2 scrollState, androidx.compose.ui.text.input.OffsetMapping selection, ContentStateHolder actions, ListStateHolder modifier, ChatActions callbacks, int i) {
        InputMapping defaultMapping = LiveDataSource.defaultMapping;
        this.session = session;
        this.state = state;
        this.dispatcher = dispatcher;
        this.value = z;
        this.uiState = z2;
        this.scrollState = scrollState;
        this.selection = selection;
        this.actions = actions;
        this.modifier = modifier;
        this.mapping = defaultMapping;
        this.callbacks = callbacks;
        this.flags = i;
    }

    public final void submitList(List items) {
        n3.b_2 query = this.session.query;
        // toMutableList builds a fresh list, so inserting at index 0 leaves the caller's items
        // unchanged; the cast assumes that list is an ArrayList.
        ArrayList list = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(items);
        // A FinishComposingTextCommand goes in at index 0, so query.h gets one more element than items. Empty items
        // still yield one element.
        list.add(0, new androidx.compose.ui.text.input.FinishComposingTextCommand());
        androidx.compose.ui.text.input.TextFieldValue updated = query.h(list);
        // The updated value goes to callbacks.update only after query.h returns; an exception from
        // h skips the update.
        this.callbacks.update(updated);
    }
}
