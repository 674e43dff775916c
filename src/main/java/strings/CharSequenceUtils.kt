package strings

/** Checks on the texts of the app's models. */
object CharSequenceUtils {
    /** Whether [text] is empty or holds only blanks. */
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
