package screens

import app.search2.ChildContext

/** A screen's context under the name that the quiz result page uses. */
typealias ScreenContext = ChildContext
