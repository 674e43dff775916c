package app.security

/**
 * Settings features that can carry a badge until the user looks at them.
 */
enum class SecurityFeature {
    NEW_BLOCK_SCREEN_DELAY_SETTING,
    ADDRESS_BOOK_CONTACT_CREATED,
    APP_UPDATE,
    BACKUP_NOT_ENOUGH_SPACE,
}
