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
     * The row's colours in the theme's, as the comment cells take theirs: the user's own bubble in the
     * theme colour with the top bar's text colour, the others' on the separator colour with the body
     * text colour, the sender's name in the theme colour and the time in the meta colour.
     */
    override fun getOverrideProperties(): Map<*, *> = mapOf(
        StyleKey.MESSAGE_PRIMARY_BUBBLE_BACKGROUND_COLOR to StyleKey.THEME_COLOR,
        StyleKey.MESSAGE_PRIMARY_BUBBLE_TEXT_COLOR to StyleKey.TOP_BAR_TEXT_COLOR,
        StyleKey.MESSAGE_SECONDARY_BUBBLE_BACKGROUND_COLOR to StyleKey.SEPARATOR_COLOR,
        StyleKey.MESSAGE_SECONDARY_BUBBLE_TEXT_COLOR to StyleKey.BODY_TEXT_COLOR,
        StyleKey.AUTHOR_TEXT_COLOR to StyleKey.THEME_COLOR,
        StyleKey.DATE_TEXT_COLOR to StyleKey.META_TEXT_COLOR,
    )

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
