package listitems

import ui.cells.WalletCellItem

/** A wallet row with a switch: the wallet cell whose isSelected is set. */
typealias WalletSwitchItem = WalletCellItem
