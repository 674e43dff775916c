package domain

import result.Result

/**
 * Receives the state of the current Ledger request.
 */
interface LedgerRepository {
    fun publish(state: Result)
}
