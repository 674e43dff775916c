/*
 * Sets allEnabled for each emitted list: true unless an item's isSelected is false; an empty list
 * yields true.
 */
package app.notifications.txwallets

import kotlinx.coroutines.flow.FlowCollector
import listitems.WalletSwitchItem

class ItemsAllDisabledCollector(private val viewModel: TxWalletsViewModel) : FlowCollector<List<WalletSwitchItem>> {

    override suspend fun emit(items: List<WalletSwitchItem>)
    {
        viewModel.allEnabled = items.all { it.isSelected != false }
    }
}
