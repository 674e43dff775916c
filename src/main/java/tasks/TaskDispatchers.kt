package tasks

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

/** Executors for task listeners. */
object TaskDispatchers {
    @JvmField
    val MAIN: Executor = TaskExecutors.MAIN_THREAD
}
