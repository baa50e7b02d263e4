package app.coroutines

/** The app's job runner under the package that the message paging jobs import it from. */
typealias Tasks = app.tasks.Tasks
