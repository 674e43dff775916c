package app.history.mapping

import activity.TransactionType
import io.lanrerex.android.analytics.AnalyticsEvent.AnalyticsTransactionType

/**
 * Maps a TransactionType to its analytics type. Returns null for ALL, which has no analytics counterpart.
 */
fun TransactionType.toAnalyticsType(): AnalyticsTransactionType? =
    when (this) {
        // No filter: callers must handle the null instead of sending an event.
        TransactionType.ALL -> null
        TransactionType.TRADE -> AnalyticsTransactionType.Trade
        TransactionType.SEND -> AnalyticsTransactionType.Send
        TransactionType.RECEIVE -> AnalyticsTransactionType.Receive
        TransactionType.CLAIM -> AnalyticsTransactionType.Claim
        TransactionType.STAKE -> AnalyticsTransactionType.Stake
        TransactionType.OTHER -> AnalyticsTransactionType.Other
    }
