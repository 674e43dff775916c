package app.network

/**
 * Takes a string so both numeric ids and codes fit.
 */
class UnsupportedChainException(chainIdOrCode: String) : Exception("$chainIdOrCode chain id is not supported")

/** The name some callers catch it under. */
typealias UnsupportedNetworkException = UnsupportedChainException
