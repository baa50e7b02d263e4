package app.profilecard;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import app.actions.UserProfile;
import app.search2.ChildContext;
import app.search2.ProfileContext;
import app.search2.ProfileContext2;

/**
 * View model of the profile card dialog (factory variant 16): the profile context that the card
 * shows, the destination's arguments and the person's name.
 */
public final class ProfileCardViewModel extends ViewModel {
    public final ChildContext context;
    public final Map arguments;
    /** The name of the person shown: a person's context names its profile (a comment's author, a message's sender); another context, as the settings' profile wall, the signed-in user. */
    public final String name;

    public ProfileCardViewModel(ChildContext context, Map arguments) {
        this.context = context;
        this.arguments = arguments;
        UserProfile user = context.getCurrentValue();
        this.name = context instanceof ProfileContext ? ((ProfileContext) context).profile.getFullName()
                : context instanceof ProfileContext2 ? ((ProfileContext2) context).profile.getFullName()
                : user != null ? user.getDisplayName() : null;
    }
}
