/*
 * Holds the values shown while editing a contact; avatarBackgroundColor may be null.
 */
package contacts.ui

import androidx.annotation.ColorInt
import app.contact.model.IdLabelValue

data class UIEditContact(
    val contactName: String,
    val note: String,
    val avatar: IdLabelValue,
    @ColorInt val avatarBackgroundColor: Int?,
    val showError: Boolean,
)
