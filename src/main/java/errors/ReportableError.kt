package errors

/** A failure worth sending to crash reporting (RestrictedAddressUseCaseImpl reports only these). */
open class ReportableError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
