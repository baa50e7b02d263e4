package app.message.compose

import app.search2.ChildContext
import app.style.StyleResolver
import app.style.TextStyle

/** The style of a system message row (a member joined, the name changed): its text in the meta font. */
class SystemMessageRowStyle(context: ChildContext, properties: Map<*, *>?) : StyleResolver(context, properties, null) {
    val systemFont: TextStyle get() = metaStyle()
}
