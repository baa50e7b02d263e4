package app.message.compose

import app.search2.ChildContext
import app.style.LocalImageResource
import app.style.StyleKey
import app.style.StyleResolver
import app.style.TextStyle

/**
 * The style of a user's message row (MessageRow.createViewState): the sender's name in the author
 * font, the time in the date font, the reply link in the meta font and theme colour, emoji-only
 * text at twice the body size, and the icon colour.
 */
class MessageRowStyle(context: ChildContext, properties: Map<*, *>?) : StyleResolver(context, properties, null) {
    val senderNameFont: TextStyle get() = authorTextStyle
    val smallFont: TextStyle get() = dateTextStyle
    val linkFont: TextStyle get() = getTextStyle(StyleKey.META_FONT, StyleKey.THEME_COLOR)
    val emojiFont: TextStyle
        get() = getTextStyle(StyleKey.BODY_FONT, StyleKey.BODY_TEXT_COLOR).let { TextStyle(it.typeface, it.color, it.size * 2) }
    val iconColor: Int get() = getColorProperty(StyleKey.ICON_COLOR)

    /**
     * The sender's avatar image while the picture loads or when there is none (ProfileAvatar's
     * style): the configured AVATAR_FALL_BACK image over the bundled avatar_fallback, as the profile
     * rows resolve it.
     */
    val avatarStyle: LocalImageResource
        get() {
            val bundled = LocalImageResource("avatar_fallback", null)
            val name = getStringProperty(StyleKey.AVATAR_FALL_BACK) ?: return bundled
            val resolved = context.appConfig.getImageResource(name, context.router.isDarkMode) ?: return bundled
            return LocalImageResource.withFallback(resolved, bundled)
        }
}
