package C

/**
 * The grid and media-viewer item binders under the shrunk name that the adapter setup builds them
 * by (CaptureDispatcher kinds 14-16): SwitchingComposeLambda, whose kinds 9-11 bind a media page,
 * a paged grid cell and a standard grid cell.
 */
typealias D_2 = app.chat.ui.SwitchingComposeLambda
