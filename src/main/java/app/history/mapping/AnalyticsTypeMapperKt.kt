package app.history.mapping

import activity.TransactionType
import io.lanrerex.android.analytics.AnalyticsEvent.AnalyticsTransactionType

/**
 * Maps a TransactionType to its analytics type. Returns null for the type that has no analytics counterpart.
 */
fun TransactionType.toAnalyticsType(): AnalyticsTransactionType? =
    when (this) {
        // Fusion swaps have no analytics type; callers must handle the null instead of sending an
        // event.
        TransactionType.FusionSwap -> null
        TransactionType.Swap -> AnalyticsTransactionType.Trade
        // Outgoing transfers are reported as sends; incoming ones arrive separately as Receive.
        TransactionType.Transfer -> AnalyticsTransactionType.Send
        TransactionType.Receive -> AnalyticsTransactionType.Receive
        TransactionType.Claim -> AnalyticsTransactionType.Claim
        TransactionType.Superfluid -> AnalyticsTransactionType.Stake
        TransactionType.Unknown -> AnalyticsTransactionType.Other
    }
