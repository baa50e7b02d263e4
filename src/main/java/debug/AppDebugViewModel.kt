package debug

/** The debug screen's view model under the name that AppDebugFragment uses. */
typealias AppDebugViewModel = app.debug.DebugViewModel
