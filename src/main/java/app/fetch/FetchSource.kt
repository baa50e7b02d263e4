package app.fetch

/** Something that loads a value on demand; SuspendingFetch hands on its result. */
interface FetchSource {
    suspend fun load(): Any?
}
