package app.transactions2

/**
 * Avatar image URL of an address, from its name-service records.
 */
interface AvatarRepository {
    suspend fun getAvatar(walletAddress: String, protocol: String?): String?
}
