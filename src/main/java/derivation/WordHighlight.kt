package derivation

/**
 * How the backup quiz's status line looks: asking for the next word, a wrong word, or all words right.
 */
enum class WordHighlight {
    NEXT,
    ERROR,
    SUCCESS,
}
