package app.sync3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one of three objects, chosen by kind. Kinds 0 and 1 give MessageListener kinds 0 and 1,
 * and kind 2 gives a ChatState.
 */
public final class LazyFactory extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ConversationRepository repository;

    public LazyFactory(ConversationRepository conversationRepository, int i) {
        super(0);
        this.kind = i;
        this.repository = conversationRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ConversationRepository conversationRepository = this.repository;
                return new MessageListener(conversationRepository, 0);
            case 1:
                ConversationRepository conversationRepository2 = this.repository;
                return new MessageListener(conversationRepository2, 1);
            case 2:
                return new ChatState(this.repository);
            default:
                // No caller builds another kind: the socket options of the shrunk class stand in
                // LazyFactoryLibraryParts.
                throw new IllegalStateException("No object of kind " + this.kind);
        }
    }
}
