package profile2;

import Rc.D_2;
import app.profile.search.PeopleFinderViewModel;
import app.search2.ProfileCollectionContext2;

import java.util.Map;


/**
 * The profile picker of a new personal conversation: the profiles of its collection, searched by
 * name, from which one is picked to open a conversation with. reset (inherited) runs when the
 * screen pauses; release when its view goes.
 */
public class NewPersonalConversationViewModel extends PeopleFinderViewModel {
    public NewPersonalConversationViewModel(ProfileCollectionContext2 context, Map arguments) {
        super(context, arguments);
    }

    /**
     * Stops the profile search still running for the view that went, and gives the next search a
     * fresh job, as a new query does.
     */
    public final void release() {
        job.cancel(null);
        job = D_2.b();
    }
}
