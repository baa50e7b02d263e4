package app.navigation

import app.search2.DisplayType
import app.search2.LorvaTo

/**
 * How the router opens [this] article: its contextual "type" value read as a DisplayType, the
 * detail screen when the value is missing or unknown (LorvaTo.type's default).
 */
val LorvaTo.displayType: DisplayType
    get() = (appConfig.findContextValue(this, "type")?.convert(String::class.java, true) as String?)
        ?.let { DisplayType.fromValue(it) } ?: DisplayType.ARTICLE_DETAIL
