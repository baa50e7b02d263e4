package app.table.settings

import app.search2.ChildContext
import app.search2.RootContext

/** The root context of a table's context, in the form that the table builders call it. */
internal fun ChildContext.appContext(): RootContext = rootContext
