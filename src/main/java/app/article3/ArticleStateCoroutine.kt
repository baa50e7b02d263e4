package app.article3

import android.view.View
import app.navigation.ActionRouter
import app.search2.LorvaTo
import okhttp3.HttpUrl

internal suspend fun ActionRouter.articleState(
    view: View,
    api: AppWebViewClient,
    fallbackUri: String,
    listener: HttpUrl,
) {
    val bookmarkRef = api.listenerRef
    // The cast throws for a referent that isn't an LorvaTo; otherwise any null gives a null
    // link.
    val link = (bookmarkRef?.get() as LorvaTo?)?.articleDetail?.article?.link
    // Tells the router whether the uri is the link of the referenced article.
    openLink(listener, view, link == fallbackUri)
}
