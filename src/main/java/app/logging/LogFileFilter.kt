package app.logging

import build.BuildInfo
import java.io.File
import java.io.FileFilter

/**
 * Picks the log files in the log directory: the current one and the one kept when it grew past its
 * limit ("log.txt", "log.txt.1"), not the exported archives beside them.
 */
class LogFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.startsWith(BuildInfo.logFileName)
}
