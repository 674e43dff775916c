package notification

/**
 * The type argument is accepted but not kept as a property.
 */
internal class TransactionPushData(
	val txHash: String,
	type: String,
	val title: String,
	val message: String,
	val additionalText: String?,
	val groupId: String?,
	val deeplink: String?,
)
