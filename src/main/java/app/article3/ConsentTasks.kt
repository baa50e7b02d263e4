package app.article3

import app.actions.UserProfile
import kotlinx.coroutines.CoroutineScope

/**
 * The task ConsentManager.setConsent(true) launches to store the consent in the user's profile,
 * for the manager's category and article; without a user profile nothing is stored.
 */
class ChatController(private val manager: ConsentManager) : suspend (CoroutineScope) -> Unit {
    /** The form ConsentManager builds it in, with the continuation a compiled start passes (unused). */
    constructor(manager: ConsentManager, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(manager)

    override suspend fun invoke(scope: CoroutineScope) {
        (manager.context.userProfile as UserProfile?)?.giveConsent(manager.context.analytics, manager.consentCategory, manager.article)
    }
}

/**
 * The task ConsentManager.setConsent(false) launches to withdraw the consent of the manager's
 * category from the user's profile; without a user profile nothing is stored.
 */
class CommentDataHost(private val manager: ConsentManager) : suspend (CoroutineScope) -> Unit {
    /** The form ConsentManager builds it in, with the continuation a compiled start passes (unused). */
    constructor(manager: ConsentManager, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(manager)

    override suspend fun invoke(scope: CoroutineScope) {
        (manager.context.userProfile as UserProfile?)?.revokeConsent(manager.context.analytics, manager.consentCategory)
    }
}
