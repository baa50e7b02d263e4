package app.flow2

import kotlinx.coroutines.Job

/** The job that LatestCollector runs its block in, with the value made for it. */
internal class JobEntry<T>(val job: Job, val value: T)
