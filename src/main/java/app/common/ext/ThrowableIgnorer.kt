package app.common.ext

/**
 * Handler that ignores the throwable it gets.
 */
val ignoreHandler: (Throwable) -> Unit = { }
