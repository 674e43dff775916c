/*
 * Builds the log lines for task runs and their durations.
 */
package app.taskrunner

internal object TaskLog {

    internal fun log(
        task: Task,
        queue: TaskQueue,
        message: String
    ) {
        TaskRunner.logger.fine("${queue.name} ${"%-22s".format(message)}: ${task.name}")
    }

    /**
     * Rounds half away from zero to µs, ms or s and right-aligns to six characters. For example,
     * 1_500_000 ns gives "  2 ms". Seconds carry a trailing space to keep the unit width equal.
     */
    internal fun formatDuration(ns: Long): String {
        val s = "%6s"
        return when {
            ns <= -999_500_000L -> "${(ns - 500_000_000L) / 1_000_000_000L} s "
            ns <= -999_500L -> "${(ns - 500_000L) / 1_000_000L} ms"
            ns <= 0L -> "${(ns - 500L) / 1_000L} µs"
            ns < 999_500L -> "${(ns + 500L) / 1_000L} µs"
            ns < 999_500_000L -> "${(ns + 500_000L) / 1_000_000L} ms"
            else -> "${(ns + 500_000_000L) / 1_000_000_000L} s "
        }.let { s.format(it) }
    }
}
