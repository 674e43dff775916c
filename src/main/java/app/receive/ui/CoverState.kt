/*
 * Describes the QR page for list diffing. Any two CoverState values count as the same item, and
 * contents match only when the address, the QR content and the colors all match. The change
 * payload lists only what ReceiveQrView can apply partially.
 */
package app.receive.ui

import app.diff.ItemDiffer

class CoverState(
    val walletAddress: String = "",
    val colors: IntArray = intArrayOf(0, 0, 0, 0),
    val qrContent: String = "",
) : ItemDiffer {
    override fun areItemTheSame(item: Any?): Boolean {
        return item is CoverState
    }

    override fun areContentsTheSame(item: Any?): Boolean {
        return item is CoverState && walletAddress == item.walletAddress
                && qrContent == item.qrContent && colors.contentEquals(item.colors)
    }

    override fun getChangePayload(item: Any?): Any? {
        if (item is CoverState) {
            // Colors are compared by content, since IntArray equality compares references.
            val colorsChanged = !item.colors.contentEquals(colors)
            val addressChanged = item.walletAddress != walletAddress
            if (colorsChanged || addressChanged) {
                val payloads = ArrayList<Any>()
                if (colorsChanged) {
                    payloads.add(ColorsHolder(item.colors))
                }
                if (addressChanged) {
                    payloads.add(WalletAddressHolder(item.walletAddress))
                }
                return payloads
            }
        }
        // A change in qrContent alone gives no payload.
        return null
    }
}
