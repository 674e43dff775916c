/*
 * Pairs a required name with a nullable label, both fixed at construction.
 */
package app.util7

class TokenProvider(
    val name: String,
    val label: String?
)
