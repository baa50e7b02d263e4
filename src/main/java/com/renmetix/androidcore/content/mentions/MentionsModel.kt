/*
 * Holds the settings for one kind of mention: what it refers to, its icon, the character that
 * starts it and how its span is styled. Builder writes these settings into a single model that it
 * creates up front. MetaEntitySpan is the clickable span for a mention in text. When tapped, it
 * looks at the kind of mention it wraps and starts a coroutine that opens a profile by RUID, a
 * profile by UID, or a parsed URL.
 */
package com.renmetix.androidcore.content.mentions

import app.article.metadata.MentionsContent
import app.feed.MentionSearchManager
import app.search2.ProfileContext
import com.renmetix.androidcore.content.mentions.mentionable.ProfileMentionable
import com.renmetix.androidcore.content.mentions.mentionable.RuidProfileMentionable
import com.renmetix.androidcore.content.mentions.mentionable.UrlMentionable
import com.renmetix.androidcore.engine.database.models.BasicProfile
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import com.linkedin.android.spyglass.mentions.Mentionable
import android.view.View
import app.feed.openProfile
import app.feed.openRuidProfile
import app.feed.openUrl
import urls.UrlParser
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MentionsModel {
    var mentionType: MentionsContent.MentionType? = null
    var iconType: MentionsContent.IconType? = null
    /**
     * Mentions start with '@' unless Builder.tokenId sets another character; the other settings
     * stay null until their Builder setters are called.
     */
    var token: Char = '@'
    var spanConfig: MentionSpanConfig? = null

    /** Sets up a model: what its mentions find, the icon they show, their token and span style. */
    class Builder {
        /**
         * Every setter changes this one instance, and build returns it without a copy. So calling
         * a setter after build still changes the model already returned, and calling build twice
         * returns the same object.
         */
        private val model = MentionsModel()

        fun mentionable(type: MentionsContent.MentionType) = apply { model.mentionType = type }

        fun iconType(type: MentionsContent.IconType) = apply { model.iconType = type }

        fun tokenId(token: Char) = apply { model.token = token }

        fun withMentionSpanConfig(config: MentionSpanConfig) = apply { model.spanConfig = config }

        fun build(): MentionsModel = model
    }

    /**
     * A span inserted within a message when a mention token is found.
     */
    class MetaEntitySpan(
        val host: MentionSearchManager,
        mentionable: Mentionable,
        config: MentionSpanConfig
    ) :
        MentionSpan(mentionable, config) {
        override fun onClick(widget: View) {
            val mentionable = this.mention
            when {
                // This branch has to come before the ProfileMentionable branch because
                // RuidProfileMentionable extends it. If the order were reversed, a RUID mention
                // would take the UID path, with its ruid passed as the uid.
                mentionable is RuidProfileMentionable -> {
                    val basicProfile =
                        BasicProfile(ruid = mentionable.ruid)
                    val profileContext =
                        ProfileContext(basicProfile, host.context)
                    // onClick returns right away; the profile opens in a GlobalScope coroutine
                    // that is not tied to the widget.
                    GlobalScope.launch {
                        openRuidProfile(host, profileContext, widget)
                    }
                }
                mentionable is ProfileMentionable -> {
                    val basicProfile = BasicProfile(uid = mentionable.uid)
                    val profileContext =
                        ProfileContext(basicProfile, host.context)
                    GlobalScope.launch {
                        openProfile(host, profileContext, widget)
                    }
                }
                mentionable is UrlMentionable -> {
                    // If UrlParser gives back null, the tap does nothing. The same is true for any
                    // Mentionable that matches none of the three branches.
                    val urlParts = UrlParser.parse(mentionable.url)
                    if (urlParts != null) {
                        GlobalScope.launch {
                            openUrl(host, urlParts, widget)
                        }
                    }
                }
            }
        }
    }
}
