/*
 * Runs one of two deferred hand-offs chosen by kind, casting the untyped target and payload to
 * suit, so a kind that does not match them throws ClassCastException. Kind 0 holds the worker's K
 * lock and passes M either a_2.b_2() through i when L is set, or the wrapped payload through k.
 * Any other kind passes payload to q0_2.b; an l_2 thrown there is logged and rethrown as an
 * unchecked RuntimeException.
 */
package app.background

import androidx.work.impl.workers.ConstraintTrackingWorker
import vh.b_2
import w6.n_2
import app.wrappers.c1_2
import app.wrappers.l_2
import app.wrappers.q0_2
import z4.c_2

class ResultDispatcher(
  val kind: Int,
  val target: Any?,
  val payload: Any?,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val worker = target as ConstraintTrackingWorker
        @Suppress("UNCHECKED_CAST")
        val wrapped = payload as b_2<androidx.work.d_2.a_2>
        synchronized(worker.K) {
          if (worker.L) {
            val future: c_2<androidx.work.d_2.a_2> = worker.M
            val tag = WorkerLogTag.TAG
            future.i(androidx.work.d_2.a_2.b_2())
          } else {
            worker.M.k(wrapped)
          }
        }
      }
      else -> {
        val internalPlayer = target as q0_2
        val message = payload as c1_2

        try {
          q0_2.b(message)
        } catch (error: l_2) {
          n_2.d(
            /* tag = */ "ExoPlayerImplInternal",
            /* message = */ "Unexpected error delivering message on external thread.",
            /* throwable = */ error
          )
          throw RuntimeException(error)
        }
      }
    }
  }
}
