package app.nft2

/**
 * The token standard of an NFT's contract, from the server's "standard" ("erc721", "erc1155");
 * an ERC-1155 item is sent with its amount (NftTransferTransactionUseCaseImpl).
 */
enum class NftStandard {
    ERC721,
    ERC1155,
}
