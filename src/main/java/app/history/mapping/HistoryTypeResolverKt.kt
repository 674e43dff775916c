package app.history.mapping

import activity.ActivityCell

/**
 * Resolves the transaction type name of an activity cell. Limit order fills and Fusion swaps are
 * picked by [ActivityCell.type]. A "Transfer" becomes "Receive" or "Send" depending on the
 * sign of its first right column label, or "Unknown" when there is no sign.
 */
fun resolveType(item: ActivityCell): String {
    var type: String
    // Order kinds 1 and 2 take precedence over the cell's own type, so a fill or Fusion swap is
    // never reported as a transfer.
    when (item.type) {
        1 -> type = "LimitOrderFill"
        2 -> type = "FusionSwap"
        else -> {
            type = item.txType
            if (type == "Transfer") {
                val rightLabelText = item.rightColumnLabels.firstOrNull()?.text ?: ""
                // Only the first right column label is checked; a missing list or null text
                // becomes an empty string, so the transfer resolves to "Unknown" rather than
                // failing.
                type = if (rightLabelText.startsWith("+")) "Receive" else if (rightLabelText.startsWith("-")) "Send" else "Unknown"
            }
        }
    }
    return type
}
