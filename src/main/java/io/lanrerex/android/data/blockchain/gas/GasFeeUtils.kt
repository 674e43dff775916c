package io.lanrerex.android.data.blockchain.gas

import java.math.BigDecimal

/**
 * Returns the fee value of a [GasFee]: the legacy value or the EIP-1559 max fee.
 */
internal fun GasFee.feeValue(): BigDecimal = when (this) {
    is GasFee.Legacy -> value
    is GasFee.Eip1559 -> maxFee
}
