/*
 * An unchecked exception that carries only a message.
 */
package app.ntp

class NtpException(message: String) : RuntimeException(message)
