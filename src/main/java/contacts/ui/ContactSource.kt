package contacts.ui

/**
 * How contacts are listed: one row per contact, or one row per contact address.
 */
enum class ContactSource {
    CONTACT,
    CONTACT_WALLET
}
