/*
 * Named unit of work run through runOnce. Its scheduling state is kept in queue and in
 * nextExecuteNs, which starts at -1.
 */
package app.taskrunner

import okhttp3.internal.concurrent.TaskQueue

abstract class Task(
    val name: String,

    val cancelable: Boolean
) {
    /** Queue holding this task, or null.  */
    internal var queue: TaskQueue? = null

    @kotlin.jvm.JvmField
    var nextExecuteNs: Long = -1L

    abstract fun runOnce(): Long

    override fun toString() = name
}
