package ledger

import app.util4.UiMarker

/**
 * Sent on the FlowBus when a Ledger connection starts, so the ledger state screen opens.
 */
object LedgerMainDispatch : UiMarker
