/*
 * Decides whether the native-token balance covers the gas fee, plus the transaction value when
 * that value is paid in the native token. It takes the native token from the network config and
 * its balance from the token query. It then waits for the first non-null selected gas for the
 * scope and compares everything in wei.
 */
package app.gas3

import app.transaction2.CheckGasEnoughUseCase
import app.transaction2.GasFeeSource
import io.lanrerex.android.data.blockchain.gas.GasFeeUtils
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.gas.GasScope
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenQuery

internal class CheckIsGasEnoughForTxUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val gasFeeRepository: GasFeeSource,
    private val getTokenByAddressUseCase: TokenQuery,
) : CheckGasEnoughUseCase {

    override suspend operator fun invoke(
        gasScope: GasScope,
        txValueWei: BigDecimal,
        gasLimit: String,
        transactionFromTokenAddress: String
    ): Boolean {
        val nativeToken = appSettingsRepository.getNetworkConfig().nativeToken
        val tokenEntity = getTokenByAddressUseCase.queryTokens(null, nativeToken.address)
            ?: throw Exception("no such token")
        // The transaction value only has to be covered when it is paid in the native token
        val nativeTokenAmount = if (transactionFromTokenAddress == nativeToken.address) {
            txValueWei
        } else {
            BigDecimal.ZERO
        }

        val tokenBalance = tokenEntity.assetModel?.assetBalance ?: BigDecimal.ZERO
        // The balance is held in whole tokens, so moving the point right by the token's decimals
        // gives wei; for example, 1.5 with 18 decimals becomes 1500000000000000000.
        val tokenBalanceInWei = tokenBalance.movePointRight(tokenEntity.decimals)

        // Suspends until a gas selection exists for this scope.
        val gas = gasFeeRepository.observeSelectedGas(gasScope).filterNotNull().first()
        val gasFeeEstimateWei = GasFeeUtils.feeValue(gas)
        // gasLimit must be a decimal string, or the BigDecimal constructor throws; for example,
        // "21000" times a fee of 2000000000 wei gives 42000000000000 wei.
        val gasFee = BigDecimal(gasLimit).multiply(gasFeeEstimateWei)
        val totalTokensNeeded = nativeTokenAmount.add(gasFee)

        return tokenBalanceInWei >= totalTokensNeeded
    }
}
