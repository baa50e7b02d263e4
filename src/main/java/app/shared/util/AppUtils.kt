/*
 * Top-level helpers, exposed to Java through the AppUtilsKt facade class, that build translated
 * alert menus for picking media, parse an optional UUID, run a suspend block inside a Room
 * transaction, close a Closeable without hiding an earlier failure, and turn article data into a
 * detail item. The article path builds an ArticleDetail and hands it to createArticleByType. That
 * function picks the item class from the parent context first and the source type second.
 */
@file:JvmMultifileClass
@file:JvmName("AppUtilsKt")

package app.shared.util

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.alerts.AlertMenuParams
import app.channelfilter.ArticleAuthors
import app.channelfilter.ArticleBase
import app.search2.AgendaDetail
import app.search2.ArticleAuthorDetail
import app.search2.LorvaTo
import app.search2.ArticleDetailContext
import app.search2.ArticleDetailContext2
import app.search2.AuthorMugshotDetail
import app.search2.AuthorPhotoDetail
import app.search2.AuthorPictureDetail
import app.search2.ChannelContext
import app.search2.ChildContext
import app.search2.TweetAvatarDetail
import app.sources.SourceType
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import i18n.StringKey
import i18n.Translator
import java.io.Closeable
import java.util.UUID

/**
 * The option order sets each entry's index in the menu. With pictureSet true the menu has three
 * options (camera, library, delete); with false it has two, so the delete entry only appears when
 * a picture exists.
 */
fun buildCameraPickerOptions(localize: Translator, pictureSet: Boolean): AlertMenuParams {
    return if (pictureSet)
        buildLocalizedDialog(
            localize,
            StringKey.MEDIA_PICKER_TITLE, arrayOf<StringKey>(
                StringKey.IMAGE_PICKER_USE_CAMERA,
                StringKey.IMAGE_PICKER_USE_PHOTO_LIBRARY, StringKey.IMAGE_PICKER_DELETE_PICTURE,
            )
        )
    else
        buildLocalizedDialog(
            localize,
            StringKey.MEDIA_PICKER_TITLE, arrayOf<StringKey>(
                StringKey.IMAGE_PICKER_USE_CAMERA,
                StringKey.IMAGE_PICKER_USE_PHOTO_LIBRARY
            )
        )
}

/**
 * Image, video and library options, plus delete as a fourth entry when pictureSet is true.
 */
fun buildImagePickerOptions(localize: Translator, pictureSet: Boolean): AlertMenuParams {
    return if (pictureSet)
        buildLocalizedDialog(
            localize,
            StringKey.MEDIA_PICKER_TITLE, arrayOf<StringKey>(
                StringKey.MEDIA_PICKER_IMAGE,
                StringKey.MEDIA_PICKER_VIDEO,
                StringKey.IMAGE_PICKER_USE_PHOTO_LIBRARY,
                StringKey.IMAGE_PICKER_DELETE_PICTURE
            )
        )
    else buildLocalizedDialog(
        localize,
        StringKey.MEDIA_PICKER_TITLE, arrayOf<StringKey>(
            StringKey.MEDIA_PICKER_IMAGE,
            StringKey.MEDIA_PICKER_VIDEO,
            StringKey.IMAGE_PICKER_USE_PHOTO_LIBRARY
        )
    )
}

/**
 * Video and library options, plus delete as a third entry when pictureSet is true.
 */
fun buildMediaPickerOptions(localize: Translator, pictureSet: Boolean): AlertMenuParams {
    return if (pictureSet)
        buildLocalizedDialog(
            localize,
            StringKey.MEDIA_PICKER_TITLE, arrayOf<StringKey>(
                StringKey.MEDIA_PICKER_VIDEO,
                StringKey.IMAGE_PICKER_USE_PHOTO_LIBRARY, StringKey.IMAGE_PICKER_DELETE_PICTURE,
            )
        ) else buildLocalizedDialog(
        localize, StringKey.MEDIA_PICKER_TITLE, arrayOf<StringKey>(
            StringKey.MEDIA_PICKER_VIDEO,
            StringKey.IMAGE_PICKER_USE_PHOTO_LIBRARY
        )
    )
}

/**
 * Keys are translated in order, so options[i] is the text for stringKeys[i]. The cancel label is
 * always the CANCEL key. An empty key array still yields a title and cancel with no options.
 */
fun buildLocalizedDialog(
    localize: Translator, titleKey: StringKey, stringKeys: Array<StringKey>
): AlertMenuParams {
    val cancelKey: StringKey = StringKey.CANCEL
    val options: Array<String> = stringKeys.map { key -> localize.translate(key) }.toTypedArray()
    val title = localize.translate(titleKey)
    val cancel = localize.translate(cancelKey)
    return AlertMenuParams(title, cancel, options)
}

fun parseUuid(value: String?): UUID? {
    // A null value gives null. Text that is not a valid UUID makes UUID.fromString throw
    // IllegalArgumentException.
    return if (value != null) UUID.fromString(value) else null
}

/**
 * The statement is treated as a no-argument suspend block, and its result is returned. If the
 * block throws, Room rolls the transaction back and rethrows.
 */
suspend fun runInTransaction(database: RoomDatabase, statement: Any): Any? {
    // Room's withTransaction: a nested call reuses the running transaction's dispatcher, otherwise
    // the work is submitted to the database's transaction executor.
    @Suppress("UNCHECKED_CAST")
    return database.withTransaction(statement as suspend () -> Any?)
}

/**
 * A null closeable does nothing. Given the exception that ended a body, the body's exception stays
 * the one reported.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        // With a pending cause, a failure from close() is caught and added to cause as suppressed
        // instead of being thrown from here. Without a cause, close() exceptions propagate.
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

fun mapJsonToArticleDetail(
    article: ArticleAuthors,
    parent: ChildContext
): LorvaTo {
    // This form keeps the authors profile. buildArticleDetailWithoutProfile uses the
    // three-argument constructor instead.
    val articleDetail = ArticleDetail(
        article.getArticle(), article.getSource(), article.getTags(), article.getAuthorsProfile()
    )
    return createArticleByType(articleDetail, parent)
}

fun buildArticleDetailWithoutProfile(
    article: ArticleBase,
    parent: ChildContext
): LorvaTo {
    val item = ArticleDetail(
        article.getArticle(), article.getSource(), article.getTags()
    )
    return createArticleByType(item, parent)
}

fun createArticleByType(
    articleDetail: ArticleDetail,
    parent: ChildContext
): LorvaTo {
    (parent as? ChannelContext)?.let {
        // An agenda display type on a ChannelContext wins over the source type. For example, a
        // TWEET source in such a channel becomes AgendaDetail. Other parents or display types fall
        // through to the source check.
        if (it.displayType.type == "agenda") {
            return AgendaDetail(
                articleDetail,
                parent
            )
        }
    }

    // REPORTER maps to ArticleDetailContext2. Any type not listed below becomes a plain LorvaTo.
    val type = SourceType.fromRawType(articleDetail.source.rawType)
    return when (type) {
        SourceType.TWEET -> TweetAvatarDetail(articleDetail, parent)

        SourceType.AUTHOR_PHOTO -> AuthorPhotoDetail(articleDetail, parent)

        SourceType.ARTICLE_DETAIL_CONTEXT -> ArticleDetailContext(articleDetail, parent)

        SourceType.REPORTER -> ArticleDetailContext2(articleDetail, parent)

        SourceType.ARTICLE_AUTHOR -> ArticleAuthorDetail(articleDetail, parent)

        SourceType.AUTHOR_MUGSHOT -> AuthorMugshotDetail(articleDetail, parent)

        SourceType.AUTHOR_PICTURE -> AuthorPictureDetail(articleDetail, parent)

        SourceType.AGENDA -> AgendaDetail(articleDetail, parent)

        else -> LorvaTo(articleDetail, parent)
    }
}
