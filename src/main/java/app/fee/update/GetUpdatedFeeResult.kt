/*
 * Bundles the fee-edited transaction, the balance-shortfall flag and the fee item to display.
 */
package app.fee.update

import app.diff.FeeItem
import io.lanrerex.android.data.web3.api.model.EthTxItem

data class GetUpdatedFeeResult(
    val updatedTxItem: EthTxItem,
    val isFeeHigherBalance: Boolean,
    val newFeeItem: FeeItem
)
