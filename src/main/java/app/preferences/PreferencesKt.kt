package app.preferences

import android.content.SharedPreferences

// Removes the keys key0 .. key7 and commits synchronously
fun SharedPreferences.clearNumberedKeys(key: String) {
    val editor = edit()
    // Suffixes 0 to 7 only, so a key8 or higher stays.
    repeat(8) { editor.remove("$key$it") }
    editor.commit()
}
