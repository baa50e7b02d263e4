/*
 * Lets one class serve as many different zero-argument callbacks: a caller fixes a receiver, a
 * kind and an argument, and every invoke runs the branch for that kind against those values.
 * Branches that act on views, fragments or view models return kotlin.Unit. The others return a
 * value built from their inputs, such as a Boolean, a section header, an attachment state, or
 * whatever g0_2.l or g0_2.p returns for a LiveData source. The fields are final, so repeated
 * invoke calls see the same receiver and argument, though the objects they point to may change
 * between calls.
 */
package app.lambda2;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.article.ui.ForwardingAdapter;
import app.ad.AdItem;
import app.agenda.AgendaItem;
import app.alerts.AlertParams;
import app.article2.ArticleDao;
import app.article2.ArticleQueryCallable;
import app.attachments.AttachmentState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lorvato.ComposeLorvaTo;
import lorvato.ReporterPostCell;
import channel.ChannelEventItem;
import channel.ChannelThumbGrid;
import app.channel.card.ChannelsSectionHeader;
import app.channel.AppConfig;
import app.search2.ArticleDetailContext2;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.ConversationDetail;
import app.search2.ProfileCollectionContext2;
import app.search2.RootContext;
import app.conversation.ConversationViewModel;
import app.conversation.DispatchLambda;
import app.version2.DialogHelper;
import app.magazine2.UiEventLambda;
import app.article.metadata.ArticleBookmarkFeature;
import app.article.metadata.UploadConfig;
import app.conversation2.ConfirmDialogListener;
import app.profile.search.PeopleFinderViewModel;
import app.json3.JsonMaps;
import app.messaging.participants.ParticipantsViewModel;
import app.profiles.ProfileListCell;
import i18n.StringKey;
import i18n.Translator;
import app.ui.binding.ArticleScreenBinding;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.GroupConversationParticipantsFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Channel;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.tzorg.R;

import java.util.Map;
import java.util.TreeMap;
import app.transaction.SqlQuery;
import androidx.room.RoomDatabase;

/**
 * Zero-argument function whose body is chosen by kind. Receiver and argument are fixed at
 * construction and cast inside each branch, so pairing a kind with the wrong types fails with
 * ClassCastException only when invoke runs. The kinds that no project file builds are in
 * SwitchedFunction0LibraryParts; an unlisted kind throws.
 */
public class SwitchedFunction0 extends Lambda<Object> implements Function0<Object> {
        /**
         * Selects the branch in invoke; it is fixed at construction, so one instance always runs
         * the same branch.
         */
        public final int kind;
        /**
         * Object the branch acts on or reads from; each branch casts it to the type it needs.
         */
        public final Object receiver;
        /**
         * Second value the branch uses; in case 19 it supplies the view model while the receiver
         * supplies the context.
         */
        public final Object argument;

        /**
         * Parameters come in the order receiver, kind, argument, unlike the field order; super(0)
         * declares an arity of zero to the Kotlin Lambda base.
         */
        public SwitchedFunction0(Object receiver, int kind, Object argument) {
            super(0);
            this.kind = kind;
            this.receiver = receiver;
            this.argument = argument;
        }

        @Override
        public final Object invoke() {
            // Returned by the branches that work by side effect, so callers typed against
            // Function0 get Kotlin's Unit value rather than null.
            Object unit = kotlin.Unit.INSTANCE;
            // Only case 20 writes this; it stays null when the ad has no data map, which makes
            // that branch answer false.
            Object result = null;
            Object target = receiver;
            Object input = argument;
            switch (kind) {
                case 8: {

                    // Passes the child context's observable state and a CaptureDispatcher wrapping
                    // the bookmark feature (tag 21) to l, and returns what l yields.
                    app.network.ObservableValue state = ((ChildContext)target).getState();
                    ArticleBookmarkFeature feature = (ArticleBookmarkFeature)input;
                    return app.network.g0_2.l(state, new app.chat.ui2.CaptureDispatcher(feature,21));
                }
                // Cases 10 and 12 only bind the receiver to the view passed as argument and return
                // Unit; a non-View argument fails the cast here.
                case 10:
                    ((AgendaItem)target).bind((View)input);
                    return unit;
                case 12: {
                    ((ComposeLorvaTo)target).bind((View) input);
                    return unit;
                }
                case 13: {
                    // Reads the static UploadConfig.state rather than anything from the receiver,
                    // so every instance of this kind uses the same source.
                    androidx.lifecycle.MutableLiveData state = UploadConfig.state;
                    ArticleDetailContext2 articleContext = (ArticleDetailContext2)input;
                    ReporterPostCell cell = (ReporterPostCell)target;
                    return app.network.g0_2.l(state, new UiEventLambda(cell, 10, articleContext));

                }
                case 15: {
                    // Refreshes the conversation, then restores the scroll position and starts
                    // observing events; a failure inside either try block is logged, and the
                    // branch returns Log.e's int result instead of Unit.
                    ConversationFragment fragment = (ConversationFragment)target;
                    Number scrollPosition ;
                    try {

                        ConversationViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // throw null after it never runs; it only tells the compiler the
                            // branch ends.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.refresh();
                        // The view model is read from the fragment again after refresh instead of
                        // reusing the earlier local, so each use sees the fragment's current
                        // property.
                        ConversationViewModel currentViewModel = fragment.viewModel;
                        if (currentViewModel == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        scrollPosition = currentViewModel.getLastVisiblePosition();
                    } catch (Throwable error) {
                        return Log.e("ConversationFragment", "Error", error);
                    }
                    // This cast sits outside both try blocks, so an argument that is not an
                    // ArticleScreenBinding escapes as ClassCastException instead of being logged.
                    ArticleScreenBinding binding = (ArticleScreenBinding) input;
                    try {
                        // A null last visible position skips the scroll restore; with position 12,
                        // an E1.a_2 built from 12, tag 3 and the binding is posted to run later on
                        // the paged rows view's message queue.
                        if (scrollPosition != null) {
                            int position = scrollPosition.intValue();
                            binding.pagedRowsView.post(new E1.a_2(position, 3, binding));
                        }
                        ConversationViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        androidx.lifecycle.LiveData events = viewModel.events;
                        androidx.lifecycle.LifecycleOwner owner = fragment.getViewLifecycleOwner();
                        UiEventLambda observer = new UiEventLambda(fragment, 11, binding);
                        // Events are observed with the fragment's view lifecycle owner, which ties the
                        // observer's lifetime to that owner.
                        events.observe(owner, new ForwardingAdapter(observer, 8));
                        return unit;
                    } catch (Throwable error) {
                        return Log.e("ConversationFragment", "Error", error);
                    }
                }
                case 17: {
                    // Toggles the given profile in the fragment's participants view model, failing
                    // fast if that view model has not been set.
                    ParticipantsViewModel viewModel = ((GroupConversationParticipantsFragment) target).viewModel;
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.toggleParticipant((Profile) input);
                    return unit;
                }
                case 18: {

                    // Passes the selected-profiles LiveData and a DispatchLambda holding the
                    // profile (tag 6) to l.
                    androidx.lifecycle.MutableLiveData selectedProfiles = ((ParticipantsViewModel)target).selectedProfiles;
                    Profile profile = (Profile)input;
                    return app.network.g0_2.l(selectedProfiles, new DispatchLambda(profile,6));
                }
                case 19: {
                    // Here the roles are swapped: the argument is the ParticipantsViewModel and
                    // the receiver is the collection context.
                    ProfileListCell cell = ((ParticipantsViewModel)input).getProfileListCell();
                    ProfileCollectionContext2 collectionContext = (ProfileCollectionContext2)target;
                    return new AttachmentState(collectionContext,cell, 31);
                }
                case 20: {
                    // Answers whether the ad targets the current channel, as a Boolean. Trace:
                    // channel id 42 gives "42", so a configured channel of "42" or "*" yields true
                    // and "7" yields false. A receiver that is not a ChannelContext, a context
                    // without a channel, or an ad without data or without a channel entry all
                    // yield false.
                    ChildContext childContext = (ChildContext)target;
                    ChannelContext channelContext;
                    if(childContext instanceof ChannelContext){
                         channelContext = (ChannelContext)childContext;
                    }else {
                         channelContext = null;
                    }
                    String channelId;
                    String configuredChannel;
                    Channel channel;
                    if(channelContext!=null&& (channel = channelContext.channel)!=null){
                         channelId = Long.valueOf(channel.getId()).toString();
                    }else {
                         channelId = null;
                    }

                    AdItem ad = (AdItem) input;
                    // The data map's current value may be null, in which case no lookup happens
                    // and result stays null.
                    Map value = (Map) ad.dataMap.getValue();
                    if (value != null) {
                         configuredChannel = (String) JsonMaps.get("channel", value, true).getAs(String.class,false);
                        result = configuredChannel;
                    }
                    // "*" matches every channel
                    return ((channelId == null || result == null || (!channelId.equals(result) && !result.equals("*"))) ? 0 : 1) != 0;
                }
                case 21: {
                    EditGroupConversationPropertiesFragment fragment = (EditGroupConversationPropertiesFragment) target;
                    PeopleFinderViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    View view = (View) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    ChildContext context = viewModel.context;
                    DialogHelper dialogHelper = context.getScheduler();
                    Translator translator = context.getSettingsManager();
                    StringKey titleKey = StringKey.MESSAGING_LEAVE_GROUP_TITLE;
                    StringKey messageKey = StringKey.MESSAGING_LEAVE_GROUP_MESSAGE;
                    StringKey buttonKey = StringKey.MESSAGING_LEAVE_GROUP_BUTTON;
                    StringKey cancelKey = StringKey.CANCEL;
                    // All four labels are translated up front, before the alert parameters are
                    // built and the dialog is shown through the context's DialogHelper.
                    String title = translator.translate(titleKey);
                    String message = translator.translate(messageKey);
                    String button = translator.translate(buttonKey);
                    String cancelLabel = translator.translate(cancelKey);
                    // 0x10 & 8 is 0 because the two values share no bit, so the test is false and
                    // cancel is always the translated cancel label.
                    String cancel = (0x10 & 8) != 0 ? null : cancelLabel;
                    DialogHelper.showDialog(dialogHelper, new AlertParams(title, message, button, cancel, true), new ConfirmDialogListener(viewModel, 0, view));
                    return unit;
                }
                case 23: {
                    // Unlike case 20 there is no null check on the channel, so a context without a
                    // channel throws NullPointerException at getId.
                    ChannelContext channelContext = (ChannelContext)target;
                    ArticleDao articleDao = channelContext.getDatabase().articleDao();
                    Channel channel = channelContext.channel;
                    // observeArticles gets 20 first, then the channel's id and category; the
                    // resulting LiveData goes to p, not l, with a DispatchLambda holding the grid
                    // (tag 14).
                    androidx.lifecycle.LiveData articles = articleDao.observeArticles(20, channel.getId(), channel.getCategory());
                    ChannelThumbGrid grid = (ChannelThumbGrid)input;
                    return app.network.g0_2.p(articles, new DispatchLambda(grid,14));
                }
                case 24:{
                     ChannelContext channelContext = (ChannelContext) target;
                    // The null check runs after the cast, so a null receiver fails here under the
                    // name "context", while a wrong type fails the cast first.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelContext, "context");
                    Map map = (Map) input;
                    return new ChannelsSectionHeader(channelContext,map);

                }
                case 25: {
                    ChannelContext channelContext = (ChannelContext) target;
                    ArticleDao articleDao = channelContext.getDatabase().articleDao();
                    Channel channel = channelContext.channel;
                    long id = channel.getId();
                    String category = channel.getCategory();
                    articleDao.getClass();
                    TreeMap queryPool = SqlQuery.queryPool;
                    // Selects at most one cover article of the channel: coverMedia must be 1 and
                    // sort non-null, ordered by lowest sort, then newest cdate, then highest id.
                    // The 2 is the number of bind arguments.
                    SqlQuery query = SqlQuery.acquire("SELECT * FROM article WHERE channelId=? AND channelCategory=? AND coverMedia=1 AND sort IS NOT NULL ORDER BY sort ASC, cdate DESC, id DESC LIMIT 1", 2);
                    // Bind indices are 1-based and follow the placeholder order, channel id first
                    // and category second.
                    query.bindLong(1,id);
                    query.bindString(2, category);
                    RoomDatabase database = (CoreDatabase_Impl) articleDao.database;
                    String[] tables = {"Tag","Source","article"};
                    ArticleQueryCallable callable = new ArticleQueryCallable(articleDao, query, 19);
                    // Room's invalidation tracker re-runs the callable whenever Tag, Source or
                    // article changes while the LiveData is active; the true flag runs the query
                    // inside a transaction.
                    androidx.lifecycle.LiveData liveData = database.getInvalidationTracker().createLiveData(tables, true, callable);
                    ChannelEventItem item = (ChannelEventItem)input;
                    return app.network.g0_2.l(liveData,new DispatchLambda(item,15));
                }
                // Any kind without a case, such as 9, 11, 14, 16 or 22, ends here.
                default:
                    throw new IllegalArgumentException("Unknown kind " + this.kind);
            }
        }
    }
