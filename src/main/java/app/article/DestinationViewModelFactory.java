/*
 * Builds the view model for one navigation destination and picks its class by an integer variant
 * fixed at construction. create resolves the destination's context path against the root context
 * through RoomStatementFactory.findContext. It narrows the result to the context type the chosen
 * view model needs, and throws IllegalStateException when the result is absent or of another type.
 * The destination's optional params string is decoded into a map, and some branches also pass its
 * "style" entry to a layout or style helper. Variant -1 leaves the choice to create, which builds
 * a second factory with a concrete variant and delegates to it.
 */
package app.article;

import kotlin.jvm.internal.Intrinsics;

import app.util.RoomStatementFactory;

import agenda.AgendaViewModel;


import app.pelvelin.PelveLinViewModel;

import app.birthdays.BirthdaysViewModel;

import app.article.ui.BookmarksViewModel;

import app.channelfeed.ChannelFeedViewModel;

import app.channellist.ChannelListViewModel;

import app.comments.CommentsViewModel;

import app.conversations.ConversationListViewModel;

import app.debug.DebugViewModel;

import app.decoration.MagazineGridLayout;

import app.json3.JsonCodec;
import app.json3.JsonMaps;

import app.magazine.ArticleListViewModel;
import profile2.NewPersonalConversationViewModel;

import app.mediaviewer.MediaViewerViewModel;

import app.messaging.participants.ParticipantsViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notificationcenter.NotificationCenterViewModel;

import app.plugin.web.PluginTabController;

import app.posttags.PostTagsStyle;
import app.posttags.PostTagsViewModel;

import app.profile.search.PeopleFinderViewModel;

import app.profilecard.ProfileCardViewModel;

import app.reactions.LatestReactionsViewModel;

import app.search2.LorvaTo;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.ProfileCollectionContext;
import app.search2.ProfileCollectionContext2;
import app.search2.ProfileContext2;
import app.search2.RootContext;

import app.search4.SearchViewModel;

import app.settings2.SettingsViewModel;

import app.ticket.TicketEventInfo;

import app.wizard.TopBarPage;

import app.article2.TimelineSyncRepository;

import popup.WebViewModel;

import flagcontent.FlagContentViewModel;

import index.IndexViewModel;

import profile.ProfileStyle;
import profile.ProfileViewModel;

import profile2.ProfileListViewModel;

import com.renmetix.androidcore.android.NavDestinationVariables;

import java.util.Map;

/**
 * Implements the androidx ViewModelProvider.Factory contract, so a ViewModelProvider calls create
 * when it needs a new instance for a requested class. All three fields are final, so one factory
 * can serve repeated create calls with the same inputs.
 */
public final class DestinationViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Root of the context tree. Every branch passes it to findContext, and variant 25 also hands
     * it directly to TopBarPage.
     */
    public final RootContext rootContext;
    /**
     * Supplies the context path (getContext) and the optional params string (getParams). Both are
     * read again on each create call rather than cached here.
     */
    public final NavDestinationVariables navDestinationVariables;
    // Selects which view model this factory creates.
    public final int variant;

    /**
     * Null checks depend on the variant: variant 18 checks nothing, variant 21 checks both
     * arguments, and every other variant, -1 included, checks only navDestinationVariables. For
     * example, new DestinationViewModelFactory(vars, null, 21) fails here. The same call with
     * variant 5 is accepted, and the null root reaches findContext only when create runs.
     */
    public DestinationViewModelFactory(NavDestinationVariables navDestinationVariables, RootContext rootContext, int variant) {
        this.variant = variant;
        switch (variant) {
            case 18:
                break;
            case 21:
                Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
                Intrinsics.checkNotNullParameter(rootContext, "rootContext");
                break;
            default:
                Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
                break;
        }
        this.navDestinationVariables = navDestinationVariables;
        this.rootContext = rootContext;
    }

    /**
     * A factory whose destination is named by the class asked for in create (variant -1): the
     * new personal conversation's picker, the master-detail article list (28), else the article
     * list of a channel (variant 7).
     */
    public DestinationViewModelFactory(NavDestinationVariables navDestinationVariables, RootContext rootContext) {
        this(navDestinationVariables, rootContext, -1);
    }

    /**
     * Each call resolves the context and decodes the params afresh. Two calls on one factory
     * therefore build two independent view models, and for variants 1 and 24 two separate
     * TimelineSyncRepository instances.
     */
    @Override
    public final ViewModel create(Class cls) {
        // Only variant -1 consults the requested class; otherwise the result type depends on variant.
        // Every branch follows the same steps: resolve the child context, narrow it to the type
        // that view model needs, fail if that is impossible, then decode the optional JSON params
        // into a map.
        switch (this.variant) {
            case 0: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                // findContext may return null, and the instanceof test below also yields null for
                // a context of the wrong type. Both cases end in the same "Required value was
                // null." message, so the message alone does not tell a missing context from a
                // mismatched one.
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                LorvaTo lorvaTo = childContext instanceof LorvaTo ? (LorvaTo) childContext : null;
                if (lorvaTo == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                // When getParams returns null, the view model receives a null map rather than an
                // empty one. Otherwise the whole string is read through the shared JsonCodec
                // reader for JsonMaps.mapType. ArticleDetailViewModel here resolves to the class
                // in this package, not the app.articledetail one that variant 26 builds.
                return new ArticleDetailViewModel(lorvaTo, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            // Variants 1, 7, 8, 23, 24 and 28 need a ChannelContext. Any other context type
            // becomes null through the instanceof test and fails the check below.
            case 1: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                ChannelContext channelContext = childContext instanceof ChannelContext ? (ChannelContext) childContext : null;
                if (channelContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                Map paramMap = params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null;
                // The "style" entry of the params, cast to a Map, configures the grid layout. With
                // no params string at all, the layout receives a null style.
                MagazineGridLayout magazineGridLayout = new MagazineGridLayout(channelContext, paramMap != null ? (Map) JsonMaps.valueAtPath("style", paramMap, true).cast(Map.class, true) : null);
                // The repository is built per call from four services of the channel context:
                // database, channel store, event bus and app config. Variant 24 builds its own
                // from the same four services, so the two never share an instance.
                TimelineSyncRepository timelineSyncRepository = new TimelineSyncRepository(channelContext.getDatabase(), channelContext.getChannelStore(), channelContext.getEventBus(), channelContext.getAppConfig());
                return new BookmarksViewModel(channelContext, magazineGridLayout, timelineSyncRepository);
            }
            // This branch and variants 3, 4, 5, 9, 10, 13, 16, 18, 19, 20, 21, 22 and 25 accept
            // any non-null child context. The remaining branches also demand a specific subtype.
            case 2: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new CommentsViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 3: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                // The params are parsed but not passed on.
                Map paramMap = params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null;
                return new FlagContentViewModel(childContext);
            }
            case 4: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new IndexViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 5: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new ChannelListViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 6: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                // Article likes need an LorvaTo, the same requirement as variants 0, 26 and
                // the default branch.
                LorvaTo lorvaTo = childContext instanceof LorvaTo ? (LorvaTo) childContext : null;
                if (lorvaTo == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new PelveLinViewModel(lorvaTo, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 7: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                ChannelContext channelContext = childContext instanceof ChannelContext ? (ChannelContext) childContext : null;
                if (channelContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                // Variant -1 falls back to this branch for every requested class other than the
                // two it recognizes, and builds the app.magazine ArticleListViewModel here.
                return new ArticleListViewModel(channelContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 8: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                ChannelContext channelContext = childContext instanceof ChannelContext ? (ChannelContext) childContext : null;
                if (channelContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new ChannelFeedViewModel(channelContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 9: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new MediaViewerViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 10: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new ConversationListViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 11: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                // Variants 11, 12 and 14 take any profile collection (ProfileCollectionContext2). Variant 15
                // requires the birthdays collection, the ProfileCollectionContext subtype.
                ProfileCollectionContext2 profileCollectionContext = childContext instanceof ProfileCollectionContext2 ? (ProfileCollectionContext2) childContext : null;
                if (profileCollectionContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                Map paramMap = params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null;
                // The flag is set on the resolved context object itself, not on a copy. It is set
                // before the view model's constructor runs, so the constructor already sees
                // participantMode as true. Any other holder of that same context object sees the
                // change too.
                profileCollectionContext.participantMode = true;
                return new ParticipantsViewModel(profileCollectionContext, paramMap);
            }
            case 12: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                ProfileCollectionContext2 profileCollectionContext = childContext instanceof ProfileCollectionContext2 ? (ProfileCollectionContext2) childContext : null;
                if (profileCollectionContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                // Takes the same broad collection type as variants 11, 14 and 27, but unlike
                // variant 11 it leaves participantMode untouched.
                return new ProfileListViewModel(profileCollectionContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 13: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new NotificationCenterViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 14: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                ProfileCollectionContext2 profileCollectionContext = childContext instanceof ProfileCollectionContext2 ? (ProfileCollectionContext2) childContext : null;
                if (profileCollectionContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new PeopleFinderViewModel(profileCollectionContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 15: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                // This branch needs the birthdays collection (ProfileCollectionContext); any other
                // profile collection fails the instanceof test and throws.
                ProfileCollectionContext profileCollectionContext = childContext instanceof ProfileCollectionContext ? (ProfileCollectionContext) childContext : null;
                if (profileCollectionContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new BirthdaysViewModel(profileCollectionContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 16: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new ProfileCardViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 17: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                // Only this branch narrows to ProfileContext2. Its params also feed a ProfileStyle
                // below.
                ProfileContext2 profileContext = childContext instanceof ProfileContext2 ? (ProfileContext2) childContext : null;
                if (profileContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                Map paramMap = params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null;
                // One decoded map is used twice: the whole map goes to ProfileViewModel, and its
                // "style" entry goes to ProfileStyle. Both read from a single parse of the params.
                return new ProfileViewModel(profileContext, paramMap, new ProfileStyle(profileContext, paramMap != null ? (Map) JsonMaps.valueAtPath("style", paramMap, true).cast(Map.class, true) : null));
            }
            case 18: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                // Variant 18 skipped every constructor check. If navDestinationVariables was null,
                // the first dereference is the getContext call here.
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                Map paramMap = params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null;
                // The returned PluginTabController must itself be a ViewModel, since create
                // returns that type. Its style object is a PostTagsStyle built from the "style"
                // entry with the constant 1.
                return new PluginTabController(childContext, paramMap, new PostTagsStyle(childContext, paramMap != null ? (Map) JsonMaps.valueAtPath("style", paramMap, true).cast(Map.class, true) : null, 1));
            }
            case 19: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new LatestReactionsViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 20: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new PostTagsViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            // Search is the variant whose constructor also checked rootContext, so the root passed
            // to findContext here is already known to be non-null.
            case 21: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new SearchViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 22: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new SettingsViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 23: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                ChannelContext channelContext = childContext instanceof ChannelContext ? (ChannelContext) childContext : null;
                if (channelContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                // TicketEventInfo is also returned as a ViewModel. It is built from a channel
                // context, as in variants 1, 7, 8, 24 and 28.
                return new TicketEventInfo(channelContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 24: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                ChannelContext channelContext = childContext instanceof ChannelContext ? (ChannelContext) childContext : null;
                if (channelContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                Map paramMap = params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null;
                TimelineSyncRepository timelineSyncRepository = new TimelineSyncRepository(channelContext.getDatabase(), channelContext.getChannelStore(), channelContext.getEventBus(), channelContext.getAppConfig());
                // The repository comes from the same four channel services as in variant 1 and is
                // passed after the params map.
                return new AgendaViewModel(channelContext, paramMap, timelineSyncRepository);
            }
            case 25: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                // This is the only branch that gives a helper the factory's rootContext instead of
                // the resolved child context.
                RootContext rootContext = this.rootContext;
                String params = navDestinationVariables.getParams();
                Map paramMap = params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null;
                // Only the "style" entry of the decoded params reaches the view model, wrapped in
                // a TopBarPage with the constant 4. The child context goes to DebugViewModel
                // directly.
                return new DebugViewModel(childContext, new TopBarPage(rootContext, paramMap != null ? (Map) JsonMaps.valueAtPath("style", paramMap, true).cast(Map.class, true) : null, 4));
            }
            case -1:
                // NewPersonalConversationViewModel.class gives variant 27, and
                // app.magazine2.ArticleListViewModel.class gives 28. Any other class, including
                // the app.magazine.ArticleListViewModel imported above, gives 7. The comparison
                // uses ==, so only those exact classes match, not subclasses. The delegate is
                // built through the three-argument constructor, and its default-branch check on
                // navDestinationVariables runs again.
                return new DestinationViewModelFactory(this.navDestinationVariables, this.rootContext, cls == NewPersonalConversationViewModel.class ? 27 : cls == app.magazine2.ArticleListViewModel.class ? 28 : 7).create(cls);
            case 27: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                // The picker lists the profiles of any profile collection (ProfileCollectionContext2), as variant 14 does.
                ProfileCollectionContext2 profileCollectionContext = childContext instanceof ProfileCollectionContext2 ? (ProfileCollectionContext2) childContext : null;
                if (profileCollectionContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                return new NewPersonalConversationViewModel(profileCollectionContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 28: {
                // The master-detail article list of a channel (MasterDetailFragment).
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                ChannelContext channelContext = childContext instanceof ChannelContext ? (ChannelContext) childContext : null;
                if (channelContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                // Fully qualified because the simple name ArticleListViewModel already refers to
                // the app.magazine class imported for variant 7.
                return new app.magazine2.ArticleListViewModel(channelContext, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            case 26: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                LorvaTo lorvaTo = childContext instanceof LorvaTo ? (LorvaTo) childContext : null;
                if (lorvaTo == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                // Fully qualified because the simple name ArticleDetailViewModel refers to this
                // package's class, which variant 0 uses.
                return new app.articledetail.ArticleDetailViewModel(lorvaTo, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
            // Every variant not listed above lands here, including other negative values and anything
            // above 28. That always produces a WebViewModel and requires an LorvaTo.
            default: {
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                LorvaTo lorvaTo = childContext instanceof LorvaTo ? (LorvaTo) childContext : null;
                if (lorvaTo == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params = navDestinationVariables.getParams();
                // When the variant matches no case and the context is not an LorvaTo, the caller
                // sees only the generic "Required value was null." error. Nothing in that error
                // shows that the variant number was unrecognized.
                return new WebViewModel(lorvaTo, params != null ? (Map) JsonCodec.getInstance().readerFor(JsonMaps.mapType).readValue(params) : null);
            }
        }
    }
}
