package profile2;

import app.profile.search.PeopleFinderViewModel;
import app.search2.ProfileCollectionContext2;

import java.util.Map;


/**
 * The profile list of a collection (DestinationViewModelFactory variant 12): its profiles, loaded,
 * searched and shown by the people list's own loader (ProfileLoadingRunner, profilesState).
 */
public class ProfileListViewModel extends PeopleFinderViewModel {
    public ProfileListViewModel(ProfileCollectionContext2 context, Map arguments) {
        super(context, arguments);
    }
}
