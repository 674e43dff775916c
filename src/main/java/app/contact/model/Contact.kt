/*
 * Holds a contact's name, note and avatar, with a mutable key that the constructor leaves at 0.
 */
package app.contact.model

import java.util.Random

class Contact(
    val contactName: String,
    val note: String = "",
    val avatar: IdLabelValue
) {
    var key: Long = 0

    fun trimmed(): Contact {
        val trimmed = Contact(contactName.trim(), note.trim(), avatar)
        // Copies the key so the trimmed copy keeps the same identity.
        trimmed.key = key
        return trimmed
    }

    object ContactFactory {
        fun create(): Contact {
            val newContact = Contact("", "", IdLabelValue(-1, null, null))
            newContact.key = Random().nextLong()
            return newContact
        }
    }
}
