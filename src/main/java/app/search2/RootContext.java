package app.search2;

import app.analytics.AnalyticsEventRepository;
import storage.ConversationDaoHolder;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

/**
 * Top of the context chain: it has no parent and carries the root holder (app components, config, condition evaluator).
 */
public final class RootContext extends ChildContext {
    public final ConversationDaoHolder root;
    /**
     * The same holder, under the names the gallery cells, the connectivity provider, the
     * navigation items, the settings tables, the photo chooser, the tablet bar, the profile rows,
     * the article rows and the article field suppliers read it by.
     */
    public final ConversationDaoHolder services;
    public final ConversationDaoHolder environment;
    public final ConversationDaoHolder componentHolder;
    public final ConversationDaoHolder appHolder;
    public final ConversationDaoHolder holder;
    public final ConversationDaoHolder dataHolder;
    public final ConversationDaoHolder host;
    /** The same holder under the name the reporter's post action reads it by. */
    public final ConversationDaoHolder component;

    public RootContext(ConversationDaoHolder conversationDao) {
        super(null);
        this.root = conversationDao;
        this.services = conversationDao;
        this.environment = conversationDao;
        this.componentHolder = conversationDao;
        this.appHolder = conversationDao;
        this.holder = conversationDao;
        this.dataHolder = conversationDao;
        this.host = conversationDao;
        this.component = conversationDao;
    }

    /** The analytics repository that the wizard records a completed wizard in. */
    public final AnalyticsEventRepository getStore() {
        return getAnalytics();
    }

    /** The app's configuration, under the name the bottom bar's plugin tabs build their plugin with. */
    public final app.channel.AppConfig getActivityContext() {
        return getAppConfig();
    }

    /** The router that a comment cell's tap opens its replies through (CommentCell.bind). */
    public final app.navigation.ActionRouter getBinder() {
        return createRouter();
    }

    @Override
    public final boolean isSameContext(ChildContext childContext) {
        // Any two root contexts count as the same, whatever their root.
        return childContext instanceof RootContext;
    }

    @Override
    public final ContextParcelable getParcelable() {
        // Stores neither a payload nor a parent, because the chain ends here.
        return new ContextParcelable(ContextType.ROOT, null, null, this.initialized);
    }
}
