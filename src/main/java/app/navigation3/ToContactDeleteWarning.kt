/*
 * Packs the contact id and the name into a fresh Bundle for the contact delete warning action each
 * time arguments is read.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import io.lanrerex.android.R

data class ToContactDeleteWarning(
    val contactId: Long,
    val name: String,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toContactDeleteWarning

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("contact_id", contactId)
            putString("name", name)
        }
}
