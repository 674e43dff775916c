/*
 * Holds an address, an optional ens and contact id, and the last-sent time in seconds.
 */
package app.contact.model

data class RecentAddressEntity(
    val address: String,
    val ens: String?,
    val lastSentInSeconds: Long,
    val contactId: Long?
)
