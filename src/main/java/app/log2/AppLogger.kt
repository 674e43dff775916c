package app.log2

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log: every message goes to each enabled logger in [loggers] (logcat and the log file).
 * Messages may be any value; a throwable is written with its stack trace.
 */
object AppLogger {

    private const val TAG = "LanreRex"

    val loggers: MutableList<LogSink> = CopyOnWriteArrayList()

    /**
     * The log file's logger, kept apart so the file can be read back.
     */
    var fileLogger: LogSink? = null

    /**
     * The log file's logger with its directory, for the log export; set with [fileLogger] at start.
     */
    val fileTarget: FileLogger
        get() = fileLogger as FileLogger

    @JvmStatic
    fun log(message: Any?) = println(Log.DEBUG, TAG, message)

    fun d(message: Any?) = println(Log.DEBUG, TAG, message)

    fun debug(message: Any?) = println(Log.DEBUG, TAG, message)

    fun logDebug(message: Any?) = println(Log.DEBUG, TAG, message)

    fun info(message: Any?) = println(Log.INFO, TAG, message)

    fun logInfo(message: Any?) = println(Log.INFO, TAG, message)

    fun warn(message: Any?) = println(Log.WARN, TAG, message)

    fun warning(message: Any?) = println(Log.WARN, TAG, message)

    fun e(message: Any?) = println(Log.ERROR, TAG, message)

    fun e(t: Throwable, message: String?) = println(Log.ERROR, TAG, "$message\n${text(t)}")

    fun e(tag: String?, t: Throwable) = println(Log.ERROR, tag ?: TAG, t)

    fun error(message: Any?) = println(Log.ERROR, TAG, message)

    fun logError(message: Any?) = println(Log.ERROR, TAG, message)

    fun logError(t: Throwable, message: String?) = e(t, message)

    fun exception(t: Any?) = println(Log.ERROR, TAG, t)

    fun logException(t: Any?) = println(Log.ERROR, TAG, t)

    fun logStackTrace(t: Any?) = println(Log.ERROR, TAG, t)

    @JvmStatic
    fun logWithArgs(vararg args: Any?) = println(Log.DEBUG, TAG, args.joinToString(" ") { text(it) })

    private fun text(message: Any?): String =
        if (message is Throwable) Log.getStackTraceString(message) else message.toString()

    private fun println(priority: Int, tag: String, message: Any?) {
        val line = text(message)
        for (logger in loggers) {
            if (logger.isEnabled) logger.println(priority, tag, line)
        }
    }
}
