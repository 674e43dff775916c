package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

/**
 * The constructor is private so callers cannot choose a different request id.
 */
data class ToContactAddressPicker private constructor(
    val requestId: String,
    val contactId: Long,
) : NavDirections {

    // The request id is fixed; only the contact id is supplied by callers
    constructor(contactId: Long) : this("address_contact_request", contactId)

    override val actionId: Int
        get() = R.id.toContactAddressPicker

    override val arguments: Bundle
        get() = Bundle().apply {
            // The destination reads "request_id" and "contact_id"; these keys must match its
            // argument names.
            putString("request_id", requestId)
            putLong("contact_id", contactId)
        }
}
