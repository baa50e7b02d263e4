/*
 * A Parcelable channel record, built from a config ChannelJson by toChannel and turned back into
 * one by toChannelJson. Its derived properties (content type, download URL, event dates,
 * people-finder config, link, plugin link) are computed on each access from the raw info JSON
 * string or the stored event strings, not cached. Most of them go through getInfoProperty, which
 * parses info again on every call. writeToParcel and CREATOR must read and write the fields in the
 * same order.
 */
package com.renmetix.androidcore.engine.database.entity

import content.ContentType
import content.PropertyKey
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.json3.JsonValue
import com.renmetix.androidcore.engine.conf.json.ChannelJson
import i18n.StringKey
import i18n.Translator

import android.os.Parcel
import android.os.Parcelable

import java.text.SimpleDateFormat
import java.util.Date

open class Channel (
    val id: Long,
    val category: String = "platform_channel",
    val type: String?,
    val info: String?,
    val title: String?,
    val root: Boolean,
    val sort: Int,
    val user_sort: Int = 0,
    val checksum: String?,
    val eventStart: String?,
    val eventEnd: String?,
    val language: String? = null

) : Parcelable {
    companion object {
        /**
         * Pattern used to parse eventStart and eventEnd: milliseconds plus an ISO offset (XXX
         * accepts "Z" or "+02:00"), so the stored strings must match it exactly.
         */
        const val eventDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

        /**
         * The channel as stored from its config JSON: category null is a platform channel, sort
         * (a relation's position) replaces the JSON's when given, the checksum follows the fields
         * that the channel stores but user_sort (isEqual compares that on its own; sources and tags
         * are synced on their own) and the language (the device's, which the timeline's sync writes
         * and the config's sync keeps), so that a channel stored again from its own fields (the timeline's
         * language rewrite, toChannelJson) keeps it and a sync sees only a real change, and the event dates are the info JSON's eventStart and
         * eventEnd.
         */
        @JvmStatic
        fun toChannel(json: ChannelJson, root: Boolean, category: String?, sort: Int?): Channel {
            // A temporary Channel whose only purpose is to reuse getInfoProperty on the JSON's
            // channelinfo; its other arguments are placeholders and it is never returned.
            val info = Channel(json.id, type = json.channeltype, info = json.channelinfo, title = json.name, root = root,
                sort = 0, checksum = null, eventStart = null, eventEnd = null)
            // Reads one key from the temporary channel's info and yields null when info is absent,
            // fails to parse, or lacks the key.
            fun infoText(key: String) = info.getInfoProperty(key)?.cast(String::class.java, false) as String?
            return Channel(json.id, category ?: "platform_channel", json.channeltype, json.channelinfo, json.name, root,
                sort ?: json.sort ?: 0, json.user_sort ?: 0, json.copy(sort = sort ?: json.sort ?: 0, label = null, sources = null, tags = null, user_sort = null, language = null)
                    .hashCode().toString(), infoText("eventStart"),
                infoText("eventEnd"), json.language)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {
            override fun createFromParcel(parcel: Parcel): Channel {
                // Reads each field in exactly the order writeToParcel writes it. category uses !!
                // because it is non-null and is always written as a string.
                return Channel(
                    id = parcel.readLong(),
                    category = parcel.readString()!!,
                    type = parcel.readString(),
                    info = parcel.readString(),
                    title = parcel.readString(),
                    root = parcel.readInt() != 0,
                    sort = parcel.readInt(),
                    user_sort = parcel.readInt(),
                    checksum = parcel.readString(),
                    eventStart = parcel.readString(),
                    eventEnd = parcel.readString(),
                    language = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Channel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The info JSON's content type wins over the channel type; NORMAL if neither matches.
    val contentType: ContentType
        get() = ((getInfoProperty(PropertyKey.CONTENT_TYPE)
            ?.cast(String::class.java, false) as String?)
            ?.let { value -> ContentType.values().firstOrNull { it.value == value } }
            ?: type?.let { value -> ContentType.values().firstOrNull { it.value == value } })
            ?: ContentType.NORMAL

    val downloadUrl: String?
        get() = getInfoProperty(PropertyKey.DOWNLOAD_URL)?.cast(String::class.java, false) as String?

    val eventStartDate: Date?
        get() = eventStart?.let {
            // A new formatter is built on every access, and parse throws ParseException when the
            // stored string does not match eventDateFormat.
            SimpleDateFormat(eventDateFormat).parse(it)
        }

    val eventEndDate: Date?
        get() = eventEnd?.let {
            SimpleDateFormat(eventDateFormat).parse(it)
        }

    @Suppress("UNCHECKED_CAST")
    val peopleFinderConfig: Map<String, Any>?
        get() = getInfoProperty(PropertyKey.PEOPLE_FINDER_CONFIG)
            ?.convertTo(Map::class.java, false) as Map<String, Any>?

    @Suppress("UNCHECKED_CAST")
    val link: String?
        get() {
            // A blank info string gives a null link without parsing. A JSON parse failure is
            // caught by runCatching and also gives null.
            val jsonMap = info?.takeIf {
                it.isNotBlank()
            }?.let {
                runCatching {
                    JsonCodec.instance.adapter(JsonMaps.MAP_TYPE).fromJson(it) as Map<String, Any?>?
                }.getOrNull()
            }
            return jsonMap?.let { JsonMaps.getNode("url", it, true).cast(String::class.java, false) as String? }
        }

    @Suppress("UNCHECKED_CAST")
    val pluginLink: String?
        get() {
            // Parsed in the same way as link, reading the "plugin" key instead of "url".
            val jsonMap = info?.takeIf {
                it.isNotBlank()
            }?.let {
                runCatching {
                    JsonCodec.instance.adapter(JsonMaps.MAP_TYPE).fromJson(it) as Map<String, Any?>?
                }.getOrNull()
            }

            return jsonMap?.let { JsonMaps.getNode("plugin", it, true).cast(String::class.java, false) as String? }
        }

    val isEventChannel: Boolean
        get() = contentType == ContentType.EVENT

    /**
     * Delegates to the string overload using the key's value.
     */
    fun getInfoProperty(key: PropertyKey): JsonValue? {
        return getInfoProperty(key.value)
    }

    @Suppress("UNCHECKED_CAST")
    fun getInfoProperty(key: String): JsonValue? {
        // Parses the whole info JSON on each call. Reading several properties, as contentType and
        // downloadUrl do, therefore parses it once per property.
        val info = info ?: return null
        val map = runCatching {
            JsonCodec.instance().adapter(JsonMaps.MAP_TYPE).fromJson(info) as Map<String, Any?>?
        }.getOrNull()
        return map?.let { JsonMaps.getNode(key, it, true) }
    }

    /**
     * Channel is not a data class, so equals is identity. Sync code compares with this instead:
     * checksum stands in for the stored config fields, and category and user_sort are checked
     * separately.
     */
    fun isEqual(channel: Channel): Boolean {
        return checksum == channel.checksum &&
                category == channel.category &&
                user_sort == channel.user_sort
    }

    open fun localizedTitle(localize: Translator): String? {
        // Only the bookmarks channel with id 1 gets the fixed translated title. Any other channel
        // looks up "channel.<id>" (for example "channel.42") and falls back to the stored title
        // when no translation exists.
        return if (category == "bookmarks_channel" && id == 1L) {
            localize.translate(StringKey.BOOKMARKS_TITLE)
        } else {
            localize.lookup("channel.$id") ?: title
        }
    }

    fun toChannelJson(): ChannelJson {
        // category, root, checksum and the event dates are not carried over. Passing the result
        // back to toChannel recomputes the checksum and reads the event dates again from
        // channelinfo.
        return ChannelJson(
            id = id,
            sort = sort,
            name = title,
            channeltype = type,
            channelinfo = info,
            language = language,
            user_sort = user_sort
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here defines the parcel layout that CREATOR.createFromParcel reads back.
        parcel.writeLong(id)
        parcel.writeString(category)
        parcel.writeString(type)
        parcel.writeString(info)
        parcel.writeString(title)
        // Parcel has no boolean writer here, so root is stored as 1 or 0 and read back with != 0.
        parcel.writeInt(if (root) 1 else 0)
        parcel.writeInt(sort)
        parcel.writeInt(user_sort)
        parcel.writeString(checksum)
        parcel.writeString(eventStart)
        parcel.writeString(eventEnd)
        parcel.writeString(language)
    }
}
