/*
 * Builds a fee item from the gas fee and amount, then applies it under requestId with a false
 * flag.
 */
package app.send.confirm

import io.lanrerex.android.data.blockchain.gas.GasFee
import java.math.BigInteger

class GasFeeCoroutine(
    private val viewModel: SendConfirmationViewModel,
) {
    suspend fun run(requestId: Int, gasFee: GasFee, txAmount: BigInteger, unused: Long?) {
        val fee = viewModel.buildFeeItem(gasFee, txAmount)
        viewModel.applyFee(fee, requestId, false)
    }
}
