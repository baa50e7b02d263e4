package profile2;

import android.view.View;
import app.grid.cell.ProfileCell;
import app.network.FlowBuildersKt;
import app.search2.ChildContext;
import app.search2.ProfileContext2;
import com.renmetix.androidcore.engine.database.entity.Profile;
import kotlin.Unit;
import scopes.CloseableScope;
import app.profile.search.PeopleFinderViewModel;
import app.search2.ProfileCollectionContext2;

import java.util.Map;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;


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
     * A row of the picker: a tap opens the conversation with its profile, found or made as a draft
     * (conversationLoaderCoroutine), in this view model's scope on the IO dispatcher.
     */
    @Override
    public ProfileCell buildProfileItem(Profile profile) {
        return ProfileContext2.createContextCard$default(new ProfileContext2(profile, context), createRenderContext(), null,
                (view, profileContext) -> {
                    CloseableScope scope = FlowBuildersKt.scopeOf(this);
                    BuildersKt.launch(scope, scope.coroutineContext.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT,
                            new ConversationLoaderCoroutine(context, (ChildContext) profileContext, (View) view, null));
                    return Unit.INSTANCE;
                }, 4);
    }

    /**
     * Stops the profile search still running for the view that went, and gives the next search a
     * fresh job, as a new query does.
     */
    public final void release() {
        job.cancel(null);
        job = JobKt.Job(null);
    }
}
