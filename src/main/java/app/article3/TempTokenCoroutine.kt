package app.article3

import app.tokens.TokenRequester
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl

/** Loads the "tempt" answer for [link] through [requester]; failures give null. */
internal suspend fun loadTemptValue(requester: TokenRequester, link: HttpUrl): Map<String, Any?>? =
    runCatching { requester.requestTempToken(link) }.getOrNull()

/** The block AppWebViewClient runs for a temp-token link: the link's temporary token, or null. */
class TempTokenCoroutine(
    private val requester: TokenRequester,
    private val link: HttpUrl,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = tempValue(requester, link)
}
