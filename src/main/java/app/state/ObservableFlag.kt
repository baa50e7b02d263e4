package app.state

/** The LiveData that can be set, under the name the wizard keeps its navigation bar state by. */
typealias ObservableFlag<T> = app.network.ObservableValue<T>
