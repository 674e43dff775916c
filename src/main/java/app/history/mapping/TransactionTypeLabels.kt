package app.history.mapping

import activity.TransactionType
import android.content.Context
import io.lanrerex.android.R

/**
 * The name of a transaction type as the history filters show it.
 */
fun TransactionType.getLabel(context: Context): String =
    context.getString(
        when (this) {
            TransactionType.ALL -> R.string.title_transaction_type_all
            TransactionType.TRADE -> R.string.title_transaction_type_trade
            TransactionType.SEND -> R.string.title_transaction_type_send
            TransactionType.RECEIVE -> R.string.title_transaction_type_receive
            TransactionType.CLAIM -> R.string.title_transaction_type_claim
            TransactionType.STAKE -> R.string.title_transaction_type_stake
            TransactionType.OTHER -> R.string.title_transaction_type_other
        }
    )
