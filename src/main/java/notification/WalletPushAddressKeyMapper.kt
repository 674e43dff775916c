/*
 * Builds a key from a subscribed address: the address unchanged, followed by its notification
 * entries, sorted, joined without separators and lowercased.
 */
package notification

import io.lanrerex.android.data.remote.api.WalletPushSubscribeAddress

object WalletPushAddressKeyMapper : (WalletPushSubscribeAddress) -> String {

	override fun invoke(address: WalletPushSubscribeAddress) = buildString {
		append(address.address)
		val notifications = address.notifications.sorted().joinToString("").lowercase()
		append(notifications)
	}
}
