/*
 * Builds once the prefixed WorkManager log tag for constraint-tracking worker messages.
 */
package app.background

import androidx.work.Logger

object WorkerLogTag {
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
