package app.sync3;

/**
 * The kind of the shrunk LazyFactory that no project file builds (ChatState builds kinds 0 and
 * 1): socket.io client options under shrunk names, moved here verbatim. It reads contextLazy as an
 * OkHttpClient, which ConversationRepository holds as a layout manager factory. This file does not compile and stays out of the build (README).
 */
final class LazyFactoryLibraryParts {
    static Object invoke(ConversationRepository repository) {
                // Any other kind builds options. Both j and i take the same value from
                // contextLazy.
                bb.a_2 options = new bb.a_2();
                options.n = true;
                options.m = 10;
                ConversationRepository conversationRepository3 = repository;
                options.j = (okhttp3.OkHttpClient) conversationRepository3.contextLazy.getValue();
                options.i = (okhttp3.OkHttpClient) conversationRepository3.contextLazy.getValue();
                return options;
    }
}
