/*
 * Worker loop that takes tasks from a TaskRunner while holding its monitor, runs each one outside
 * that monitor, and returns once nextTask yields null. With FINE logging enabled it records a
 * start line, then a finish or failure line with elapsed time from the backend clock. A throwing
 * task is logged and rethrown, which ends this worker's loop.
 */
package app.taskrunner

import java.util.logging.Level

/** Runs tasks for [TaskRunner] until none are left.  */
internal class TaskRunnerWorker(private val taskRunner: TaskRunner) : Runnable {
    override fun run() {
        while (true) {
            val task = synchronized(taskRunner) {
                taskRunner.nextTask()
            } ?: break
            // A task returned by nextTask must belong to a queue. A null queue throws
            // NullPointerException here.
            val queue = task.queue!!

            val loggingEnabled = TaskRunner.logger.isLoggable(Level.FINE)
            var startNs = -1L
            if (loggingEnabled) {
                startNs = queue.taskRunner.backend.nanoTime()
                TaskLog.log(task, queue, "starting")
            }

            try {
                try {
                    TaskRunner.runTask(taskRunner, task)
                } catch (e: Throwable) {
                    // Start a replacement worker before the failure propagates.
                    taskRunner.backend.execute(this)
                    throw e
                }
            } catch (e: Throwable) {
                if (loggingEnabled) {
                    val durationNs = queue.taskRunner.backend.nanoTime() - startNs
                    TaskLog.log(task, queue, "failed a run in ${TaskLog.formatDuration(durationNs)}")
                }
                throw e
            }

            if (loggingEnabled) {
                val durationNs = queue.taskRunner.backend.nanoTime() - startNs
                TaskLog.log(task, queue, "finished run in ${TaskLog.formatDuration(durationNs)}")
            }
        }
    }
}
