package app.history.flow2

import ui.cells.AddressFullCell

/** An address row of a history screen, named as the wallet or contact it belongs to. */
interface GetHistoryAddressItemUseCase {
    /** [asDomain]: the row shows the address's name (wallet or contact) above it, when it has one. */
    suspend fun getAddressCell(title: String, address: String, asDomain: Boolean): AddressFullCell
}
