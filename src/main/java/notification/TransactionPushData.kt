package notification

/**
 * A transaction push: its hash, texts with placeholders filled, the network code, the subscribed
 * wallet address and the link it opens. The type argument is accepted but not kept as a property.
 */
class TransactionPushData(
	val txHash: String,
	type: String,
	val title: String,
	val message: String,
	val networkCode: String,
	val subscribedAddress: String?,
	val actionLink: String?,
)
