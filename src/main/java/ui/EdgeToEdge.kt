package ui

/**
 * Whether the shown screen draws under the system bars and the keyboard itself. While off,
 * MainActivity's root view takes the bottom inset (keyboard or navigation bar) as padding.
 */
object EdgeToEdge {
    @Volatile
    var enabled: Boolean = false
}
