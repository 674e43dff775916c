/*
 * Stops one token's work through its owner's token handler when a scheduled timeout fires.
 */
package scheduler

import workimpl.WorkToken

class TimeoutRunnable(
    private val owner: TokenTimeoutScheduler,
    private val token: WorkToken,
) : Runnable {

    override fun run() {
        owner.tokenHandler.stopWork(token, 3)
    }
}
