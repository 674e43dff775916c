/*
 * Gathers the inputs for sending one token taken from a details item, with quantity fixed at 1.
 */
package app.nft2

class NftTransferRequest(fromAddress: String, toAddress: String, detailsItem: NftDetailsUiItem) {

    val fromAddress: String
    val toAddress: String
    val chainId: Int = detailsItem.chainId
    val schema: NftStandard
    val contractAddress: String
    val tokenId: String
    val quantity: Int = 1

    init {
        this.fromAddress = fromAddress
        this.toAddress = toAddress
        // Throws if the details item has no schema or contract address.
        this.schema = detailsItem.schema!!
        this.contractAddress = detailsItem.contractAddress!!
        this.tokenId = detailsItem.tokenId
    }
}
