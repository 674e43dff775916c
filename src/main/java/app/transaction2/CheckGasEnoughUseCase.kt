package app.transaction2

import app.gas.GasScope
import java.math.BigDecimal

/**
 * Whether the wallet's native coin covers a transaction's fee (and its value when paid in the
 * native coin) (implemented by app.gas3.CheckIsGasEnoughForTxUseCaseImpl).
 */
interface CheckGasEnoughUseCase {
    suspend operator fun invoke(
        gasScope: GasScope,
        txValueWei: BigDecimal,
        gasLimit: String,
        transactionFromTokenAddress: String,
    ): Boolean
}
