package app.addressbook.model

import app.contact.model.IdLabelValue

/**
 * The contact being edited: its key, name and avatar.
 */
data class Contact(
    val id: Long,
    val contactName: String,
    val avatar: IdLabelValue,
)
