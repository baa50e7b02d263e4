package app.conversation2;

import app.collections.DefaultValues;
import app.messaging.participants.ParticipantsViewModel;
import app.coroutines.BuildersKt;
import app.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import app.navbar.ConversationObservable;
import app.navbar.WizardNavBarConfig;
import app.network.ConstantState;
import app.network.FlowBuildersKt;
import scopes.CloseableScope;
import app.search2.ChildContext;
import app.search2.ConversationDetail;
import app.search2.ProfileCollectionContext2;
import i18n.StringKey;
import utils.DrawableUtils;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Participant picker for an existing conversation. Selection is turned off, and the search panel
 * is replaced by a wizard nav bar built here.
 */
public final class AddParticipantsViewModel extends ParticipantsViewModel {
    public boolean isLoading2;
    public final WizardNavBarConfig participantsState;
    public final ConversationObservable participantsState2;
    public final ConversationDetail source;
    public List<com.renmetix.androidcore.engine.database.entity.Profile> items = DefaultValues.EMPTY;
    /** The group's members as ProfileCollectionLoader publishes them (profilesState holds the picker's cells). */
    public final androidx.lifecycle.MutableLiveData<List<com.renmetix.androidcore.engine.database.entity.Profile>> members = new androidx.lifecycle.MutableLiveData<>();
    public final boolean isReadOnly;

    public AddParticipantsViewModel(ConversationDetail conversationDetail,
                                    ProfileCollectionContext2 profilesCollectionContext,
                                    Map map) {
        // Java 17 runs the superclass first, so a null context already fails there.
        super(profilesCollectionContext, map);
        Intrinsics.checkNotNullParameter(profilesCollectionContext, "profilesCollectionContext");
        this.source = conversationDetail;
        this.isReadOnly = conversationDetail.canEdit;
        this.participantsState2 = new ConversationObservable(this.context);
        String string = this.context.getSettingsManager().getString(StringKey.MESSAGING_ADD_PARTICIPANTS_TITLE);
        this.participantsState = new WizardNavBarConfig(false, new ConstantState(false), null, null, DismissOnClick.INSTANCE, string, false, null, this.participantsState2, 141);
        String tag = this.source.getTag();
        // Tag and image URL are optional. Only non-null values are pushed, so otherwise the
        // current filter and title stay as they are.
        if (tag != null) {
            DrawableUtils.setValue(this.groupName, tag);
        }
        String imageUrl = this.source.getImageUrl();
        if (imageUrl != null) {
            DrawableUtils.setValue(getParticipantsPanel().pendingImage, imageUrl);
        }
        CloseableScope scopeHolder = FlowBuildersKt.scopeOf(this);
        CloseableScope scopeHolder2 = FlowBuildersKt.scopeOf(this);
        CoroutineDispatcher ioDispatcher = Dispatchers.io;
        // Profile loading starts as soon as the view model is built. It runs on the IO dispatcher
        // in a scope tied to this view model.
        BuildersKt.launch(scopeHolder, scopeHolder2.coroutineContext.plus(ioDispatcher), new ProfileCollectionLoader(this), 2);
    }

    /** The group's members (that ProfileCollectionLoader fills), as the properties screen reads them. */
    public final androidx.lifecycle.LiveData<List<com.renmetix.androidcore.engine.database.entity.Profile>> getParticipants() {
        return this.members;
    }

    /** The conversation's canEdit, which isReadOnly holds, under the name the properties screen reads. */
    public final boolean getCanEdit() {
        return this.isReadOnly;
    }

    /**
     * Takes a participant out of the group (the properties screen's row switch): the members diff runs
     * with every current member but this one, in this view model's scope on the IO dispatcher.
     */
    public final void removeParticipant(com.renmetix.androidcore.engine.database.entity.Profile profile) {
        List<com.renmetix.androidcore.engine.database.entity.Profile> remaining = new java.util.ArrayList<>();
        for (com.renmetix.androidcore.engine.database.entity.Profile member : this.items) {
            if (!member.getUid().equals(profile.getUid())) {
                remaining.add(member);
            }
        }
        CloseableScope scopeHolder = FlowBuildersKt.scopeOf(this);
        BuildersKt.launch(scopeHolder, scopeHolder.coroutineContext.plus(Dispatchers.io), new MembersDiffCoroutine(this, remaining, null), 2);
    }

    /** The group image picker, under the name that the save of the group's name and image reads it by. */
    public final app.attachments.AttachmentState getEditForm() {
        return getParticipantsPanel();
    }

    /** The group's colours, as its screens' top bars read them: the top bar's style over its conversation. */
    public final app.navbar.NavBarStyle getTheme() {
        return new app.navbar.NavBarStyle(this.source);
    }

    /** The group's name and image are saved: the edit screen closes. */
    public final void onPropertiesSaved(android.view.View view) {
        androidx.navigation.Navigation.findNavController(view).popBackStack();
    }

    /** The context that the group's member rows open in: the conversation's. */
    public final ConversationDetail getProfileStore() {
        return this.source;
    }

    /** The translator's language, which the member rows are shown in. */
    public final String targetLanguageId() {
        return this.source.getSettingsManager().language;
    }

    /** The group is left: the screen goes on to the left group's destination (LeaveGroupCoroutine). */
    public final void openConversationInBackground(android.view.View view) {
        new LeaveGroupCoroutine(this, view, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** Saving the group's name and image failed: the screen stays and says so. */
    public final void onPropertiesSaveFailed() {
        app.version2.DialogHelper.showDialog(this.context.getScheduler(),
                app.alerts.AlertParams.fromKeys(this.context.getSettingsManager(), StringKey.UNKNOWN_ERROR_TITLE, StringKey.UNKNOWN_ERROR_MESSAGE), null);
    }

    @Override
    public final WizardNavBarConfig getSearchPanel() {
        return this.participantsState;
    }

    @Override
    public final boolean isSelectionEnabled() {
        return false;
    }

    @Override
    public final void refreshData() {
        List list = (List) this.selectedProfiles.getValue();
        // With no selection yet there is nothing to diff, so only the base refresh runs.
        if (list != null) {
            ChildContext host = this.context;
            CloseableScope scopeHolder = FlowBuildersKt.scopeOf(host.getRouter());
            CloseableScope scopeHolder2 = FlowBuildersKt.scopeOf(host.getRouter());
            CoroutineDispatcher ioDispatcher = Dispatchers.io;
            // This uses the router's scope rather than this view model's, and it is launched
            // before the base refresh.
            BuildersKt.launch(scopeHolder, scopeHolder2.coroutineContext.plus(ioDispatcher), new MembersDiffCoroutine(this, list, null), 2);
        }
        super.refreshData();
    }
}
