package app.messaging.participants;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import app.attachments.AttachmentState;
import app.main.AppComponent;
import app.grid.cell.ProfileCell;
import app.lambda2.SwitchedFunction0;
import app.navbar.WizardNavBarConfig;
import app.network.ConstantState;
import app.network.LiveDataSource;
import app.profile.search.PeopleFinderViewModel;
import app.profiles.ProfileListCell;
import app.search2.ProfileCollectionContext2;
import app.work.CursorColumns;
import composables.NavBarState;
import com.renmetix.androidcore.engine.database.entity.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * The participant picker of a group conversation: the profile list of its collection, from which
 * profiles are selected, with the group's name and image. A new group takes the selected profiles
 * on to its properties screen (profiles); AddParticipantsViewModel edits an existing group.
 */
public class ParticipantsViewModel extends PeopleFinderViewModel {
    /** The profiles selected so far, in the order they were selected. */
    public final ConstantState<List<Profile>> selectedProfiles = new ConstantState<>(new ArrayList<>());
    /** Set when a row's tap changes the selection (ProfileToggleLambda). */
    public final ConstantState selectionChanged = new ConstantState(Boolean.FALSE);
    /** True while the new conversation is being created. */
    public final ConstantState creatingConversation = new ConstantState(Boolean.FALSE);
    /** True while the group's name and image are being saved. */
    public final ConstantState isSaving = new ConstantState(Boolean.FALSE);
    /** The group name being edited; null shows an empty field. */
    public final LiveDataSource<String> groupName = new LiveDataSource<>();
    /** The participants handed on to the properties screen of a new group. */
    public List<Profile> profiles = Collections.emptyList();
    /** The group image picker, built on first use. */
    public final Lazy participantsPanel;

    /** The properties screen's bar, which the screen publishes on each start. */
    public final MutableLiveData<NavBarState> navBarData = new MutableLiveData<>();

    public ParticipantsViewModel(ProfileCollectionContext2 context, Map arguments) {
        super(context, arguments);
        this.participantsPanel = CursorColumns.lazy(new SwitchedFunction0(context, 19, this));
    }

    public final AttachmentState getParticipantsPanel() {
        return (AttachmentState) participantsPanel.getValue();
    }

    public final AttachmentState getAttachments() {
        return getParticipantsPanel();
    }

    /** The group name under the name that the group screens read. */
    public final androidx.lifecycle.LiveData<String> getName() {
        return groupName;
    }

    /** The group image picker under the name that the group screens call. */
    public final AttachmentState imagePicker() {
        return getParticipantsPanel();
    }

    public final ProfileListCell getProfileListCell() {
        return createRenderContext();
    }

    /** The participant list's style, which names the avatar fallback image. */
    public final ProfileListCell styleSheet() {
        return getProfileListCell();
    }

    public final LiveData<NavBarState> getNavBar() {
        return navBarData;
    }

    /** The bar as it starts: in the theme's top bar colours, no title, the next action hidden. */
    public final NavBarState defaultNavBar() {
        app.navbar.NavBarStyle style = new app.navbar.NavBarStyle(this.context);
        return new NavBarState(style.getColorProperty(app.style.StyleKey.BAR_COLOR), style.getColorProperty(app.style.StyleKey.TEXT_COLOR), style.getIconColor());
    }

    /** The app's components, which the properties screen refreshes and translates through. */
    public final AppComponent getComponents() {
        return (AppComponent) this.context.getRootContext().root.component;
    }

    /** Whether the group can be created: some profiles are selected. */
    public final LiveData<Boolean> getCanCreate() {
        return Transformations.map(selectedProfiles, selected -> selected != null && !selected.isEmpty());
    }

    /** Leaves the screen, as the back key does. */
    public final void navigateBack() {
        this.context.getRouter().navigateBack();
    }

    /**
     * A row of the picker's list: its checkmark follows the selection (SwitchedFunction0 kind 18), and
     * a tap selects or unselects the profile (ProfileToggleLambda).
     */
    @Override
    public ProfileCell buildProfileItem(Profile profile) {
        return app.search2.ProfileContext2.createContextCard$default(new app.search2.ProfileContext2(profile, context),
                createRenderContext(), new SwitchedFunction0(this, 18, profile), new app.chat.ui.ProfileToggleLambda(this), 0);
    }

    /** The row of one profile in the participant lists. */
    public final ProfileCell profileItem(Profile profile) {
        return buildProfileItem(profile);
    }

    /**
     * The wizard bar over the new group's picker, titled as a new group: its forward action goes on to
     * the group's properties with the selection (SwitchLambda kind 13), and back dismisses the picker.
     */
    public WizardNavBarConfig getSearchPanel() {
        String title = this.context.getSettingsManager().getString(i18n.StringKey.MESSAGING_NEW_GROUP_CONVERSATION);
        return new WizardNavBarConfig(false, null, null, new app.chat.ui.SwitchLambda(this, this.context, this.arguments, 13),
                app.conversation2.DismissOnClick.INSTANCE, title, false, null, new app.navbar.ConversationObservable(this.context), 135);
    }

    /** Profiles can be selected here; AddParticipantsViewModel turns selection off. */
    public boolean isSelectionEnabled() {
        return true;
    }

    /** Reloads the profiles of the collection. */
    public void refreshData() {
        refreshProfiles();
    }

    /** Drops the picked group image once the screen goes: a file the picker made for it is deleted. */
    public final void release() {
        if (participantsPanel.isInitialized()) {
            getParticipantsPanel().clearAttachments();
        }
    }

    /** Removes the profile from the selection when it is selected (by uid), else adds it. */
    public final void toggleParticipant(Profile profile) {
        List current = (List) selectedProfiles.getValue();
        ArrayList selected = current != null ? new ArrayList(current) : new ArrayList();
        boolean removed = false;
        Iterator iterator = selected.iterator();
        while (iterator.hasNext()) {
            if (((Profile) iterator.next()).getUid().equals(profile.getUid())) {
                iterator.remove();
                removed = true;
            }
        }
        if (!removed) {
            selected.add(profile);
        }
        selectedProfiles.setValue(selected);
    }

    /**
     * The upload of the picked group image, which ViewModelContinuation resumes: its URL, or null when none is
     * picked or the upload gives none. Only an existing group (AddParticipantsViewModel) has a conversation
     * whose media it can go to.
     */
    public final Object uploadImageAndGetUrl(kotlin.coroutines.Continuation continuation) {
        return this instanceof app.conversation2.AddParticipantsViewModel
                ? GroupImageUpload.uploadImage((app.conversation2.AddParticipantsViewModel) this, continuation) : null;
    }

    /**
     * The new group's create button (the properties screen's next action; ActionDispatcher kind 19
     * holds the body): with profiles selected, creates the group under groupName and opens it from view.
     */
    public final void createAndOpenConversation(android.view.View view) {
        new app.channel.ActionDispatcher(1, this, ParticipantsViewModel.class, "createAndOpenConversation",
                "createAndOpenConversation(Landroid/view/View;)V", 0, 19).invoke(view);
    }

    /** A keystroke in the group's name field: the field shows what groupName holds. */
    public final void onNameChanged(String name) {
        groupName.setValue(name);
    }
}
