/*
 * Navigation directions to the edit-contact action, passing the EditContactFragmentParams under
 * the key "edit_contact_args".
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.EditContactFragmentParams
import java.io.Serializable

data class ToEditContact(val editContactArgs: EditContactFragmentParams) : NavDirections {
    override val actionId: Int get() = R.id.toEditContact

    override val arguments: Bundle get() =
        Bundle().apply {
            // Parcelable wins over Serializable when the params class implements both. If it
            // implements neither, reading arguments throws UnsupportedOperationException at run
            // time, not at compile time.
            when {
                Parcelable::class.java.isAssignableFrom(EditContactFragmentParams::class.java) ->
                    putParcelable("edit_contact_args", editContactArgs as Parcelable)
                Serializable::class.java.isAssignableFrom(EditContactFragmentParams::class.java) ->
                    putSerializable("edit_contact_args", editContactArgs as Serializable)
                else -> throw UnsupportedOperationException(EditContactFragmentParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
