package errors

/**
 * A portfolio response that could not be read.
 */
class PortfolioFetchException(message: String?, cause: Throwable? = null) : Exception(message, cause)
