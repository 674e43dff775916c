/*
 * Picks a user-facing message. A Drive quota error and a Ledger error map to fixed strings, other
 * Google JSON errors use their details message, and everything else is passed to ErrorMessages.
 */
package app.util4

import android.app.Application
import app.ledger.LedgerException
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import io.lanrerex.android.R

object ErrorMessages2 {

    fun getErrorMessage(context: Application, e: Throwable): String {
        val message = when {
            e is GoogleJsonResponseException -> {
                if (e.details.errors.firstOrNull()?.reason == "storageQuotaExceeded")
                    context.getString(R.string.drive_not_enough_space) else e.details.message
            }
            e is LedgerException -> context.getString(R.string.ledger_error)
            else -> ErrorMessages.getErrorMessage(context, e)
        }
        // A null message from any branch falls back to the unknown-error string.
        return message ?: context.getString(R.string.unknown_error)
    }
}
