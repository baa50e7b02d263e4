/*
 * Acts as the factory of a composed modifier: it remembers one O.q0_2 and one ListStateHolder per
 * call site, builds a new MessageListUpdater from them and the nine captured values on every pass,
 * and wraps the updater's process method as a key callback. The remembered objects persist across
 * recompositions, while the updater and, because changedInstance compares identity, its wrapper
 * are replaced each time.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Returns an onKeyEvent modifier on androidx.compose.ui.Modifier.Companion whose handler is bound to a MessageListUpdater built
 * from the captured values.
 */
public final class KeyEventHandlerLambda extends Lambda implements Function3 {
    public final CollectionRepository $uiState;
    public final O.l0_2 $state;
    public final androidx.compose.ui.text.input.TextFieldValue $conversation;
    public final boolean $showAvatars;
    public final boolean $showTimestamps;
    public final androidx.compose.ui.text.input.OffsetMapping $session;
    public final ContentStateHolder $scrollState;
    public final ChatActions $callbacks;
    /**
     * $values reaches MessageListUpdater.flags unchanged.
     */
    public final int $values;

    public KeyEventHandlerLambda(CollectionRepository collectionRepository, O.l0_2 chatUiState, androidx.compose.ui.text.input.TextFieldValue conversationRef, boolean z, boolean z2, androidx.compose.ui.text.input.OffsetMapping messageRowStyle, ContentStateHolder contentStateHolder, ChatActions chatActions, int i) {
        super(3);
        this.$uiState = collectionRepository;
        this.$state = chatUiState;
        this.$conversation = conversationRef;
        this.$showAvatars = z;
        this.$showTimestamps = z2;
        this.$session = messageRowStyle;
        this.$scrollState = contentStateHolder;
        this.$callbacks = chatActions;
        this.$values = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.Modifier composed = (androidx.compose.ui.Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Group 851809892 holds three remember slots read in a fixed order, so adding, removing or
        // reordering a remember call here shifts which stored value each read returns.
        composer.startReplaceableGroup(851809892);
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Built only when the slot is empty, so the same O.q0_2 is reused on later passes at this
        // call site.
        if (rememberedValue == empty) {
            rememberedValue = new O.q0_2();
            composer.updateRememberedValue(rememberedValue);
        }
        O.q0_2 messageListUpdaterState = (O.q0_2) rememberedValue;
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == empty) {
            // Same rule for the ListStateHolder: one instance per call site, kept across
            // recompositions.
            rememberedValue2 = new ListStateHolder();
            composer.updateRememberedValue(rememberedValue2);
        }
        ListStateHolder scrollState = (ListStateHolder) rememberedValue2;
        CollectionRepository uiState = this.$uiState;
        O.l0_2 state = this.$state;
        androidx.compose.ui.text.input.TextFieldValue conversation = this.$conversation;
        androidx.compose.ui.text.input.OffsetMapping session = this.$session;
        ContentStateHolder scrollState2 = this.$scrollState;
        boolean showAvatars = this.$showAvatars;
        boolean showTimestamps = this.$showTimestamps;
        ChatActions callbacks = this.$callbacks;
        int i3 = this.$values;
        // Arguments are positional and do not follow the local names. The O.q0_2 lands in
        // scrollState, the OffsetMapping in selection, the ContentStateHolder in actions and the
        // ListStateHolder in modifier.
        MessageListUpdater updater = new MessageListUpdater(uiState, state, conversation, showAvatars, showTimestamps, messageListUpdaterState, session, scrollState2, scrollState, callbacks, i3);
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // The updater is a fresh object on each pass, so changedInstance is true every time and
        // the D8.k wrapper is rebuilt on every composition.
        boolean changed = composer.changedInstance(updater);
        Object rememberedValue3 = composer.rememberedValue();
        if (changed || rememberedValue3 == empty) {
            // The name and JVM descriptor strings identify process as taking a KeyEvent and
            // returning boolean on the given updater.
            rememberedValue3 = new D8.k(1, updater, MessageListUpdater.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 8);
            composer.updateRememberedValue(rememberedValue3);
        }
        // The remembered value is cast through Hb.g_2 to Function1 and attached to
        // Modifier.Companion by androidx.compose.ui.input.key.a_2.a.
        androidx.compose.ui.Modifier onKeyEvent = androidx.compose.ui.input.key.a_2.a(companion, (Function1) (Hb.g_2) rememberedValue3);
        composer.endReplaceGroup();
        return onKeyEvent;
    }
}
