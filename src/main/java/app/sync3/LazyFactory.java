package app.sync3;

/**
 * Builds one of four objects, chosen by kind. Kinds 0 and 1 give MessageListener kinds 0 and 1,
 * and kind 2 gives a ChatState.
 */
public final class LazyFactory extends Bb.n_2 implements Ab.a_2 {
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
                // Any other kind builds options. Both j and i take the same value from
                // contextLazy.
                bb.a_2 options = new bb.a_2();
                options.n = true;
                options.m = 10;
                ConversationRepository conversationRepository3 = this.repository;
                options.j = (okhttp3.OkHttpClient) conversationRepository3.contextLazy.getValue();
                options.i = (okhttp3.OkHttpClient) conversationRepository3.contextLazy.getValue();
                return options;
        }
    }
}
