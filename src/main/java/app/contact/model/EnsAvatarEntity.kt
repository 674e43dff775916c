/*
 * Holds an address's avatar, domain name and protocol, with its last update time in seconds.
 */
package app.contact.model

data class EnsAvatarEntity(
    val address: String, val avatar: String?,
    val domainName: String,
    val protocol: String,
    val lastUpdateInSeconds: Long,
    val id: Int
)
