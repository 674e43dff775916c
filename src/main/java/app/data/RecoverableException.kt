package app.data

/**
 * The Drive storage has no room for the backup; the user can free space and try again.
 */
class RecoverableException(message: String? = null) : Exception(message)
