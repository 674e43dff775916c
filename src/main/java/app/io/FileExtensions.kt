/*
 * Returns the text after a file name's last dot.
 */
package app.io

import java.io.File
import files.FileUtils

open class FileExtensions: FileUtils() {
    companion object {
        @JvmStatic
        fun getFileExtension(file: File): String {
            val name = file.name
            // "a.tar.gz" gives "gz", and a name without a dot gives "".
            return name.substringAfterLast('.', "")
        }
    }
}
