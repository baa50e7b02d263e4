package process

/** One running process of this app; isCurrent marks the app's main process. */
data class ProcessDetails(val name: String, val pid: Int, val importance: Int, val isCurrent: Boolean)
