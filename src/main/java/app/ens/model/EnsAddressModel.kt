/*
 * Immutable value holding a protocol plus an optional check URL, address and domain.
 */
package app.ens.model

data class EnsAddressModel(
    val protocol: String,
    val checkUrl: String?,
    val address: String?,
    val domain: String?,
)
