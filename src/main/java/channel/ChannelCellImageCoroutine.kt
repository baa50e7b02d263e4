/*
 * Chooses one image URL for a channel thumb cell and emits it into the LiveData scope, or emits
 * null. Before choosing, it may push the first article's title into intro. Whether that happens
 * decides which article supplies the image when the style uses article images.
 */
package channel

import androidx.lifecycle.LiveDataScope
import app.channelfilter.ArticleBase
import content.PropertyKey as InfoKey
import app.style.StyleKey
import utils.DrawableUtils.setValue as setIntroTitle

// Emits the first available cell image: thumb, cover article image, default image, background image.
suspend fun ChannelThumbGrid.channelCellImageCoroutine(
    it: List<ArticleBase>,
    value: LiveDataScope<String?>
) {
    val style = channelThumbStyle
    // titleShown is true only when the style shows titles, USE_ARTICLE_TITLE is true (null counts
    // as false), and the first article has a non-blank title. Only then are intro and that title
    // passed to setIntroTitle.
    val titleShown = if (style.showTitle()) {
        val use = style.getBooleanProperty(StyleKey.USE_ARTICLE_TITLE) ?: false
        if (use) {
            val articles = it
            val articleTitle = articles.firstOrNull()?.article?.title
            if (articleTitle != null && articleTitle.isNotBlank()) {
                setIntroTitle(intro, articleTitle)
                true
            } else {
                false
            }
        } else {
            false
        }
    } else {
        false
    }
    var thumb = context6.channel.getInfoProperty(InfoKey.THUMB_IMAGE)?.getValue(String::class.java, true)
    if (thumb != null) {
        value.emit(thumb)
        return
    }
    // This branch always returns, so the default and background images are never tried here, even
    // when no URL is found and nothing is emitted. Example: articles [A without coverMedia, B with
    // it] and no title shown gives B's cell media URL. With a title shown, A's URL is used, or
    // nothing when A has no cell media.
    if (style.shouldUseArticleImage()) {
        if (titleShown) {
            val url = it.firstOrNull()?.article?.mediaItemForCell?.url
            if (url != null) {
                value.emit(url)
            }
        } else {
            val url = it.firstOrNull { item -> item.article.coverMedia }?.article?.mediaItemForCell?.url
            if (url != null) {
                value.emit(url)
            }
        }
        return
    }
    thumb = context6.channel.getInfoProperty(InfoKey.DEFAULT_IMAGE)?.getValue(String::class.java, true)
    if (thumb != null) {
        value.emit(thumb)
        return
    }
    thumb = style.getStringProperty(StyleKey.BACKGROUND_IMAGE)
    if (thumb != null) {
        value.emit(thumb)
        return
    }
    // Reached only when no channel info, article or style property gave an image.
    value.emit(null)
    return
}
