package result

class LedgerResultException(message: String) : Exception(message) {
    var errorType: ErrorType? = null

    enum class ErrorType {
        INTERNAL_ERROR
    }
}
