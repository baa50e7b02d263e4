package app.sources

import app.bootstrap.BootstrapHelper

/**
 * The kind of a content source; code is how a Source stores it in rawType.
 */
enum class SourceType(@JvmField val code: String) {
    /** The first nine in the order whose ordinals ArticleItemBinding4 maps to network icons. */
    NORMAL("normal"),
    TWEET("tweet"),
    INSTAGRAM("instagram_post"),
    REPORTER("reporter"),
    FACEBOOK_POST("facebook_post"),
    FACEBOOK_AD("facebook_ad"),
    LINKED_IN("linkedin_post"),
    YAMMER_POST("yammer_post"),
    YOUTUBE("youtube_video"),
    RSS("rss"),
    FACEBOOK("facebook_feed"),
    TWITTER("twitter_feed"),
    GOOGLE_PLUS("google_plus"),
    VIMEO("vimeo"),
    YAHOO("yahoo"),
    FLICKR("flickr"),
    YOUTUBE_ACCOUNT("youtube_account"),
    YOUTUBE_FEED("youtube_feed"),
    TWEET_AVATAR("tweet_avatar"),
    AUTHOR_PHOTO("author_photo"),
    ARTICLE_DETAIL_CONTEXT("article_detail_context"),
    ARTICLE_DETAIL_CONTEXT2("article_detail_context2"),
    ARTICLE_AUTHOR("article_author"),
    AUTHOR_MUGSHOT("author_mugshot"),
    AUTHOR_PICTURE("author_picture"),
    AGENDA("agenda"),
    SOCIAL("social"),
    /** A bulletin cell's kinds (ComposeLorvaTo): a safety notice and a quote. */
    BULLETIN_SAFETY("bulletin_safety"),
    BULLETIN_QUOTE("bulletin_quote");

    companion object {
        @JvmField
        val bootstrapHelper = BootstrapHelper()

        @JvmStatic
        fun fromRawType(rawType: String?): SourceType? = BootstrapHelper.findByCode(rawType)
    }
}
