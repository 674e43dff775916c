/*
 * Pairs a wallet address with a nullable list of opened group names stored as plain strings.
 */
package wallet.assets

data class AssetsViewSettingsEntity(
    val walletAddress: String,
    val openedGroups: List<String>?,
)
