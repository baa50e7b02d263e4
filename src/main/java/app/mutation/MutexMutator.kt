/*
 * Runs a block as the current mutation of a MutationLock. It puts a new MutatorState into
 * owner.current by compare-and-set and cancels the job it replaced with
 * MutationInterruptedException. It then runs the block while holding owner.mutex. Afterwards it
 * clears owner.current only if that still holds this mutation, and then unlocks the mutex.
 */
package app.mutation

import androidx.compose.animation.core.MutationInterruptedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MutexMutator(
    private val owner: MutationLock,
    private val block: suspend () -> Any?
) {

    suspend operator fun CoroutineScope.invoke(): Any? {
        // The !! requires a Job in the calling context; the state records it so a later mutation
        // can cancel this one.
        val newMutate = MutatorState(coroutineContext[Job]!!)
        var oldMutate: MutatorState? = null

        do {
            oldMutate = owner.current.get()
            if (oldMutate != null &&
                MutationPriority.compare(1, 1) < 0
            ) {
                throw CancellationException("Current mutation had a higher priority")
            }
        } while (!owner.current.compareAndSet(oldMutate, newMutate))

        // Cancelling before waiting on the mutex lets the previous block end and release the lock
        // that this call then takes.
        oldMutate?.job?.cancel(MutationInterruptedException())
        owner.mutex.lock()
        return try {
            try {
                block()
            } finally {
                // The clear is retried only while current still holds this mutation; a newer
                // mutation that has taken over is left in place.
                do {
                } while (!owner.current.compareAndSet(
                        newMutate,
                        null
                    ) && owner.current.get() == newMutate
                )
            }
        } finally {
            owner.mutex.unlock()
        }
    }
}
