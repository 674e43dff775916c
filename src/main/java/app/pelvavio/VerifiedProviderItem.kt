/*
 * Row model with the provider name, an optional logo URL and a checked flag.
 */
package app.pelvavio

class VerifiedProviderItem(
    val name: String,
    val label: String?,
    val checked: Boolean
)
