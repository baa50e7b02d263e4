package com.renmetix.androidcore.engine.media.mediaItems

import app.article.media.MediaItemTypes

/**
 * The kinds of media an article carries, each with the type name that the JSON uses.
 */
enum class MediaItemType(val typeName: String) {
    ADDIN_VIMEO("addin-vimeo"),
    AUDIO("audio"),
    AUDIO_LIST("audio-list"),
    BRIGHT_COVE_VIDEO("brightcove-video"),
    EMBEDDED_TWEET("embedded-tweet"),
    FACEBOOK_VIDEO("facebook-video"),
    FILE_ATTACHMENT("file"),
    FORM("o4c-form"),
    GALLERY("gallery"),
    HTML("html"),
    IMAGE("img"),
    LINK("link"),
    MP4A("mp4a"),
    MS_STREAM_VIDEO("msstream-video"),
    OFFICE_365_VIDEO("office365video"),
    PDF("pdf"),
    QUADIA_VIDEO("quadia-video"),
    QUMU_VIDEO("qumu-video"),
    SOUNDCLOUD("soundcloud"),
    VIDEO("video"),
    VIMEO_VIDEO("vimeo-video"),
    VIXY_VIDEO("vixy-video"),
    WIDGET("o4c-widget"),
    WISTA_VIDEO("wistia"),
    YOUTUBE_VIDEO("yt-video");

    companion object {
        /** The file attachment type under its shorter name. */
        @JvmField
        val FILE = FILE_ATTACHMENT

        @JvmStatic
        fun findByValue(value: String?): MediaItemType? = MediaItemTypes.findByValue(value)

        @JvmStatic
        fun fromTypeName(name: String): MediaItemType? = MediaItemTypes.fromTypeName(name)
    }
}
