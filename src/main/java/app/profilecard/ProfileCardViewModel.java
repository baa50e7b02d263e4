package app.profilecard;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import app.search2.ChildContext;

/**
 * View model of the profile card dialog (factory variant 16): the profile context that the card
 * shows and the destination's arguments.
 */
public final class ProfileCardViewModel extends ViewModel {
    public final ChildContext context;
    public final Map arguments;

    public ProfileCardViewModel(ChildContext context, Map arguments) {
        this.context = context;
        this.arguments = arguments;
    }
}
