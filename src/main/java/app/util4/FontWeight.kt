package app.util4

/**
 * The app's font weights; each maps to one font resource (see Context.getTypeface).
 */
enum class FontWeight {
    BOLD,
    MEDIUM,
    MONO,
    REGULAR,
}
