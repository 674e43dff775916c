package ledger

import app.util4.UiMarker

/**
 * Sent on the FlowBus when a Ledger request has finished.
 */
object LedgerDone : UiMarker
