package app.factory

import app.search2.ChildContext
import app.text.BaseTextUtils

/** Builds the inserts of a channel from their data, under the name the router builds them by. */
object InsertFactory {
    /** The insert that [data] describes under [context] (BaseTextUtils.createInsert); null for an unknown kind. */
    fun create(context: ChildContext, data: Map<*, *>) = BaseTextUtils.createInsert(context, data)
}
