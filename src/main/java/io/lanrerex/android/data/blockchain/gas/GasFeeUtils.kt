package io.lanrerex.android.data.blockchain.gas

import java.math.BigDecimal

object GasFeeUtils {
    /**
     * Returns the fee value of a [GasFee]: the legacy value or the EIP-1559 max fee.
     */
    @JvmStatic
    fun feeValue(fee: GasFee): BigDecimal = when (fee) {
        is GasFee.Legacy -> fee.value
        is GasFee.Eip1559 -> fee.maxFee
    }
}

val GasFee.feeValue: BigDecimal get() = GasFeeUtils.feeValue(this)
