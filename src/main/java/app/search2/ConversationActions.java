/*
 * One Function1 for ConversationDetail whose kind, fixed at construction, picks one of ten
 * branches. The branches turn a conversation into observable data, pick the other member's picture
 * or name, start fetchers through g0_2.k, parse stored properties, filter unavailable members, or
 * handle clicks that navigate or open an archive menu. Every branch reads the same viewModel. The
 * argument type depends on kind (Conversation, member List, Map or View), and a wrong type throws
 * ClassCastException at the cast.
 */
package app.search2;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import app.comments2.CommentMenuListener;
import app.profiles2.AvailabilityStatus;
import app.actions.UserProfile;
import app.article2.ConversationDao;
import app.article2.ConversationQuery;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.tzorg.R;
import i18n.StringKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.room.RoomDatabase;

public final class ConversationActions extends Lambda<Object> implements Function1<Object, Object> {
    public final  ConversationDetail viewModel;
    /**
     * Selects the branch in invoke; any value outside 0 to 8, negative ones included, takes the
     * default archive-menu branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object object1) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object result = null;
        ConversationDetail viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                Conversation conversation = (Conversation)object1;
                androidx.lifecycle.LiveData liveData;
                // The draft_conversation id never reaches the database; its conversation is
                // wrapped in an androidx.lifecycle.MutableLiveData directly.
                if (kotlin.jvm.internal.Intrinsics.areEqual(conversation.getId(), "draft_conversation")) {
                    liveData = new app.network.MutableObservableValue(conversation);
                } else {
                    // Other ids are loaded from Room. A pooled SqlQuery selects the row by id, and
                    // the invalidation tracker re-runs ConversationQuery whenever the conversation
                    // table changes, so the returned data follows later edits.
                    ConversationDao conversationDao = viewModel.getDatabase().conversationDao();
                    String id = conversation.getId();
                    TreeMap queryPool = app.transaction.SqlQuery.queryPool;
                    // The second argument matches the single ? placeholder, which bindString(1,
                    // id) fills using 1-based indexing.
                    app.transaction.SqlQuery query = app.transaction.SqlQuery.acquire("SELECT * FROM conversation WHERE id = ?", 1);
                    query.bindString(1, id);
                    RoomDatabase database = (CoreDatabase_Impl) conversationDao.database;
                    String[] strArr = new String[]{"conversation"};
                    ConversationQuery callable = new ConversationQuery(conversationDao, query, 4);
                    liveData = app.network.FlowBuildersKt.toObservable(database.getInvalidationTracker().createLiveData(strArr, true, callable));
                }
                return liveData;
            }
            case 1: {
                Iterable members = (List)object1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(members, "members");
                Iterator iterator = members.iterator();
                Object next;
                Profile profile;
                UserProfile userProfile;
                // first member that is not the signed-in user
                do {
                    // An exhausted iterator sets next to null, so an empty list, or one holding
                    // only the current user, yields null. With no signed-in user the loop
                    // condition is false and the first member is taken. The current user is
                    // re-read for every member.
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                    profile = (Profile)next;
                    userProfile = viewModel.getAccountManager().getCurrentUser();
                } while (userProfile != null && kotlin.jvm.internal.Intrinsics.areEqual(profile.getUid(), userProfile.getUid()));
                Profile other = (Profile)next;
                // Example: members [current user, Ana] gives Ana's picture; members [current user]
                // alone gives null.
                return other != null ? other.getPicture() : result;
            }
            case 2: {
                Map map = (Map)object1;
                // Unlike kind 1, the image comes from ImageUrlFetcher, fed with the properties map
                // rather than with a member.
                return app.network.g0_2.k(null, new ImageUrlFetcher(viewModel, map, null), 3);
            }
            case 3: {
                Iterable members = (List)object1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(members, "members");
                Iterator iterator = members.iterator();
                Object next;
                Profile profile;
                UserProfile userProfile;
                // first member that is not the signed-in user
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                    profile = (Profile)next;
                    userProfile = viewModel.getAccountManager().getCurrentUser();
                } while (userProfile != null && kotlin.jvm.internal.Intrinsics.areEqual(profile.getUid(), userProfile.getUid()));
                Profile other = (Profile)next;
                // Same search as kind 1, but returns the other member's full name instead of the
                // picture.
                return other != null ? other.getFullName() : result;
            }
            case 4: {
                Map map = (Map)object1;
                // Title counterpart of kind 2: TitleFetcher receives the properties map.
                return app.network.g0_2.k(null, new TitleFetcher(viewModel, map, null), 3);
            }
            case 5: {
                Conversation conversation = (Conversation)object1;
                // A null conversation or a null properties string both leave result null.
                // Otherwise the JSON text is parsed into a Map by the adapter held in
                // propertiesAdapter.
                if (conversation != null) {
                    String properties = conversation.getProperties();
                    if (properties != null) {
                        result = (Map)((Ba.UncheckedJsonAdapter)viewModel.propertiesAdapter.getValue()).parse(properties);
                    }
                }
                return result;
            }
            case 6: {
                List members = (List)object1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(members, "members");
                // Hands the whole member list, including the current user, to AvailabilityChecker.
                return app.network.g0_2.k(null, new AvailabilityChecker(viewModel, members, null), 3);
            }
            case 7: {
                Iterable members = (List)object1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(members, "members");
                // Keeps members whose status is not AVAILABLE, leaving out the current user.
                // Example: Ana available, Ben not, and the current user not available gives [Ben].
                // With no signed-in user the uid is compared with null, so every unavailable
                // member with a non-null uid stays.
                ArrayList arrayList = new ArrayList();
                for (Object next : members) {
                    Profile profile = (Profile)next;
                    if (profile.getAvailabilityStatus() != AvailabilityStatus.AVAILABLE) {
                        String uid = profile.getUid();
                        UserProfile userProfile = viewModel.getCurrentUser();
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(uid, userProfile != null ? userProfile.getUid() : null)) {
                            arrayList.add(next);
                        }
                    }
                }
                return arrayList;
            }
            case 8: {
                View view = (View)object1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                Bundle bundle = new Bundle();
                // The view model's parcelable goes into the bundle under navDestinationVariables.
                // The navigation controller is found from the clicked view.
                bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(viewModel.getParcelable(), null));
                androidx.navigation.Navigation.findNavController(view).navigate(R.id.to_editGroupConversationProperties, bundle);
                return unit;
            }
            default: {
                View view = (View)object1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                // The single menu item, with id 0 and order 0, reads as unarchive when the
                // conversation is archived and as archive otherwise. CommentMenuListener of kind 1
                // handles its click.
                popupMenu.getMenu().add(0, 0, 0, viewModel.isArchived() ? viewModel.getSettingsManager().translateKey(StringKey.MESSAGING_UNARCHIVE_CONVERSATION) : viewModel.getSettingsManager().translateKey(StringKey.MESSAGING_ARCHIVE_CONVERSATION));
                popupMenu.setOnMenuItemClickListener(new CommentMenuListener(viewModel, 1));
                popupMenu.show();
                return unit;
            }
        }
    }

    public ConversationActions(ConversationDetail d0, int i_) {
        // super(1) declares a lambda arity of one argument, matching Function1.
        super(1);
        this.kind = i_;
        this.viewModel = d0;
    }
}
