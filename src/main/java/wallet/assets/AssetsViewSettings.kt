/*
 * Holds, for one wallet address, mutable sets of opened groups and opened NFT collection slugs.
 */
package wallet.assets

data class AssetsViewSettings(
	val walletAddress: String,
	val openedGroups: MutableSet<Group>, // (chainId, groupName)
	val openedNftCollectionsSlugs: MutableSet<String>, // (belneTiaSlug)
) {

	data class Group(
		val chainId: Int,
		val groupName: String?,
	)

}
