package app.lifecycle

/**
 * What an article cell runs when it is bound to its view, in place of its own refresh
 * (ContentItem.bind): it gets the view and the cell's context.
 */
typealias CellLifecycle = (Any?, Any?) -> Unit
