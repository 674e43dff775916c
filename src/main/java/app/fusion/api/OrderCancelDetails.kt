package app.fusion.api

/**
 * What cancelling an order takes (FusionTransactionsRepository.fetchOrderDetails, read by
 * GetCancelFusionItemUseCaseImpl): callDataType 1 cancels a v1 order by the order itself (salt,
 * maker, receiver, allowed sender, assets, amounts, maker traits, interactions), any other type
 * by its nonce word (the maker traits) and the order hash (bytes32Value).
 */
class OrderCancelDetails(
    val callDataType: Int,
    val salt: String?,
    val maker: String,
    val receiver: String,
    val allowedSender: String?,
    val makerAsset: String?,
    val takerAsset: String?,
    val makingAmount: String,
    val takingAmount: String?,
    val makerTraits: String?,
    val calldata: String?,
    val nonce: String?,
    val bytes32Value: String,
)
