package app.language

/**
 * A language the app can be shown in; the constant's name, lower-cased, is the locale's language
 * code.
 */
enum class Language {
    EN,
}
