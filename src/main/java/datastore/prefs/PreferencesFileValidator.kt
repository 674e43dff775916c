/*
 * Wraps a File-producing function so that each call returns the provided file only if its
 * extension is preferences_pb, and otherwise throws IllegalStateException.
 */
package datastore.prefs

import java.io.File

class PreferencesFileValidator(
    private val fileProvider: () -> File
) : () -> File by { fileProvider().apply {
    check(extension == PREFERENCES_EXTENSION) {
        "File extension for file: $this does not match required extension for Preferences file: $PREFERENCES_EXTENSION"
    }
}} {
    companion object {
        const val PREFERENCES_EXTENSION = "preferences_pb"
    }
}
