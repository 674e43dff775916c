package domain

import kotlinx.coroutines.flow.StateFlow
import result.Result

/**
 * Receives the state of the current Ledger request.
 */
interface LedgerRepository {
    fun publish(state: Result)

    /** The current Ledger request state (the last one published). */
    fun states(): StateFlow<Result>
}
