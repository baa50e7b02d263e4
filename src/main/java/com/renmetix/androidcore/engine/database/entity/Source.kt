package com.renmetix.androidcore.engine.database.entity

import android.os.Parcelable
import i18n.Translator
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.sources.SourceType
import app.media4.TextUtilsKt
import app.converter.SourceMapper
import com.renmetix.androidcore.engine.conf.json.SourceJson

@Parcelize
data class Source(
    val id: Long,
    val title: String?,
    val kind: String?,
    val rawType: String
) : Parcelable {

    /**
     * Not parceled, so it is 0 again after the object is restored from a Parcel.
     */
    @IgnoredOnParcel
    var sort: Int = 0

    val isSocial: Boolean
        get() {
            return when (SourceType.fromRawType(rawType)) {
                SourceType.FACEBOOK,
                SourceType.TWITTER,
                SourceType.GOOGLE_PLUS,
                SourceType.VIMEO,
                SourceType.YAHOO,
                SourceType.FLICKR,
                SourceType.YOUTUBE_ACCOUNT,
                SourceType.YOUTUBE_FEED,
                SourceType.RSS -> true
                else -> false
            }
        }

    /** The name that the reporter's location menu shows: the title, or nothing. */
    val name: String get() = title.orEmpty()

    fun localizedTitle(localize: Translator): String {
        // A translation for "source.<id>" wins over the stored title.
        val title = localize.lookup("source.$id") ?: this.title
        // With no translation and no title, this gives "Source 42" for id 42.
        return title?.let { TextUtilsKt.htmlEscape(it) } ?: "Source $id"
    }

    companion object
}

/**
 * The source of a JSON entry, its kind resolved through the configured source types
 * (SourceMapper), in the call form the search results' saver uses.
 */
fun Source.Companion.toSource(json: SourceJson, sourceTypes: Map<*, *>?): Source = SourceMapper.toSource(json, sourceTypes)
