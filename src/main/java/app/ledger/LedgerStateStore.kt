package app.ledger

import domain.LedgerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import result.Result

/**
 * Holds the current state of the ledger.
 * Implements the [LedgerRepository] interface to manage ledger state.
 */
class LedgerStateStore : LedgerRepository {

    // The mutable state flow used to store and manage the ledger state.
    private val state: MutableStateFlow<Result> = MutableStateFlow(Result.Idle.INSTANCE)

    /**
     * Updates the state of the ledger.
     * @param ledgerState The new state to be set for the ledger.
     */
    override fun publish(ledgerState: Result) {
        // Assigning to a StateFlow value skips emission when the new state equals the current one.
        this.state.value = ledgerState // Sets the new state value.
    }

    /**
     * Retrieves the mutable state flow representing the ledger state.
     * @return The mutable state flow representing the current ledger state.
     */
    override fun states(): MutableStateFlow<Result> {
        // The store's own flow is returned, so callers holding it can also set the state directly.
        return state
    }
}
