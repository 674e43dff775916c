package app.log2

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log: every message goes to each enabled logger in [loggers] (logcat and the log file).
 */
object AppLogger {

    private const val TAG = "LanreRex"

    val loggers: MutableList<Logger2> = CopyOnWriteArrayList()

    /**
     * The log file's logger, kept apart so the file can be read back.
     */
    var fileLogger: Logger2? = null

    fun log(message: Any?) = println(Log.DEBUG, TAG, message.toString())

    fun d(t: Throwable) = println(Log.DEBUG, TAG, Log.getStackTraceString(t))

    fun e(tag: String?, t: Throwable) = println(Log.ERROR, tag ?: TAG, Log.getStackTraceString(t))

    private fun println(priority: Int, tag: String, message: String) {
        for (logger in loggers) {
            if (logger.isEnabled) logger.println(priority, tag, message)
        }
    }
}
