package app.forms;

import app.sync3.ChatState;
import app.sync3.ConversationRepository;
import app.sync3.TokenErrorListener;
import app.search2.RootContext;
import app.settings2.ChannelPreferenceSync;
import app.settings2.EditProfileSections;

import kotlin.jvm.functions.Function0;

import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment;

/**
 * Builds an object on first use, chosen by kind: 12 is the chat socket's connect_error listener
 * (owner the conversation repository, extra its ChatState). Kind 27 is the article page's back
 * handler while a video shows full screen (owner the video's view, extra the ArticleDetailFragment):
 * it leaves full screen. Kind 15 is the rows of a profile or preferences form (owner its root
 * context, extra the form's ChannelPreferenceSync). Kind 13 is not written yet: its caller doesn't
 * show what it builds.
 */
public final class InsertCallback implements Function0<Object> {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public InsertCallback(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public Object invoke() {
        if (kind == 27) {
            ((ArticleDetailFragment) extra).getChromeClient().onHideCustomView();
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 15) {
            return new EditProfileSections((RootContext) owner, (ChannelPreferenceSync) extra);
        }
        if (kind != 12) {
            throw new IllegalStateException("No object for kind " + kind);
        }
        return new TokenErrorListener((ConversationRepository) owner, (ChatState) extra);
    }
}
