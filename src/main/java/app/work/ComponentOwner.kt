package app.work

/** The application that builds and owns the app's object graph (CoreApplication). */
interface ComponentOwner
