package app.log2

import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes log lines to [fileName] in [directory]. When the file grows past [limit] bytes it is kept
 * as "$fileName.1", replacing the previous one, and a new file is started.
 */
class FileLogger(
    val directory: File,
    private val fileName: String,
    private val limit: Int,
) : LogSink {
    var enabled = true

    /**
     * Flushes after every line, so lines written just before a crash are on disk.
     */
    var flushOnWrite = false

    private val file = File(directory, fileName)

    private var writer: FileWriter? = null

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    override fun isEnabled(): Boolean = enabled

    @Synchronized
    override fun println(priority: Int, tag: String, msg: String) {
        if (!enabled) return
        if (file.length() > limit) {
            writer?.close()
            writer = null
            file.renameTo(File(directory, "$fileName.1"))
        }
        val out = writer ?: FileWriter(file, true).also { writer = it }
        out.write("${timeFormat.format(Date())} ${priorityName(priority)}/$tag: $msg\n")
        if (flushOnWrite) out.flush()
    }

    private fun priorityName(priority: Int): String = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        else -> "A"
    }
}
