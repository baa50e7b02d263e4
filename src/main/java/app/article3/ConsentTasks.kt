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

/**
 * The task an opt-in with a category launches (ConsentOption kind 1): the opt-in's value joins the
 * category's list in the user's profile, or leaves it; without a user profile nothing is stored.
 */
class ConsentSetArticleBlock(
    private val manager: ConsentManager,
    private val fieldName: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val consent: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val values = listOf(fieldName)
        (manager.context.userProfile as UserProfile?)?.updateValuesAndPrepareSync(
            manager.context.analytics, manager.consentCategory,
            if (consent) values else emptyList(), if (consent) emptyList() else values,
        )
    }
}

/**
 * The task an opt-in without a category launches (ConsentOption kind 1): the profile's field holds
 * the consent as a boolean; without a user profile nothing is stored.
 */
class ConsentSetProfileBlock(
    private val manager: ConsentManager,
    private val fieldName: String,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val consent: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (manager.context.userProfile as UserProfile?)?.setPreferenceAndPrepareSync(manager.context.analytics, fieldName, consent)
    }
}
