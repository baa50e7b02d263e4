package Rc

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** A job of the coroutine library seen under the shrunk job names. */
class JobRef(job: Job) : v0_2, Job by job

/** A completable job of the coroutine library seen under the shrunk job names. */
class CompletableJobRef(job: CompletableJob) : x0_2, app.coroutines.JobHandle, CompletableJob by job
