package ui.address

/** The image of an address cell, as AddressFullCell and its callers name it. */
typealias CellImage = AddressCellImage
