package app.data.entity

/**
 * A row of the TokenProvider table: a verified token list provider and its logo.
 */
data class TokenProvider(
    val name: String,
    val logo: String?,
) {
    val logoUrl: String? get() = logo
}
