/*
 * Runnable that cancels the wrapped coroutine job, with no cause, whenever it runs.
 */
package app.background

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class JobCanceller(completableJob: CompletableJob) : Runnable {
    val job: Job

    init {
        job = completableJob
    }
    override fun run() {
        job.cancel(null)
    }
}
