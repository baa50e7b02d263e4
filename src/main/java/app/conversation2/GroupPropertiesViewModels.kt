package app.conversation2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.main.getComponents
import app.search2.ConversationDetail
import app.search2.ProfileCollectionContext2
import app.util.RoomStatementFactory
import com.renmetix.androidcore.android.NavDestinationVariables

/**
 * The edit-group screens' view model, made once for the conversation of the screen's destination
 * in the navigation host's store, where the properties, the name and image, and the
 * add-participants screens find the same one (NavDestinationViewModelFactory, LoginViewModelArgs kind 1).
 * Its picker lists the messenger's profile collection.
 */
suspend fun Fragment.groupPropertiesViewModel(): AddParticipantsViewModel {
    val args = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
    val root = getComponents(requireContext().applicationContext).serviceConfig.loadRootContext()
    val found = RoomStatementFactory.findContext(args.context, root)
    // The name and image and the add-participants screens are opened with the picker's context, the conversation's child.
    val detail = ((found as? ProfileCollectionContext2)?.parent ?: found) as ConversationDetail
    val collection = detail.features().messaging().loadProfileCollection(detail)
    val factory = NavDestinationViewModelFactory(args, root, collection, 0).invoke() as ViewModelProvider.Factory
    // The store outlives a group's screens: another group's model (its name and members) gives way to this one's.
    val store = requireParentFragment().viewModelStore
    store.keys().find { (store[it] as? AddParticipantsViewModel)?.source?.conversationId.let { id -> id != null && id != detail.conversationId } }
        ?.let { store.put(it, factory.create(AddParticipantsViewModel::class.java)) }
    return ViewModelProvider(requireParentFragment(), factory)[AddParticipantsViewModel::class.java]
}
