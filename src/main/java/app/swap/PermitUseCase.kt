package app.swap

import app.network.NetworkConfig
import io.lanrerex.android.data.entities.token.TokenModel
import java.math.BigInteger

/** Makes the permit() call data a swap passes instead of an approve. */
interface PermitUseCase {
    suspend fun getPermitCallData(
        kind: PermitKind,
        network: NetworkConfig,
        token: TokenModel,
        owner: String,
        spender: String,
        amount: BigInteger
    ): String

    suspend fun detectPermitKind(network: NetworkConfig, tokenAddress: String): PermitKind

    suspend fun invoke(
        tokenAddress: String,
        network: NetworkConfig,
        owner: String,
        amount: BigInteger,
        isFeatureEnabled: Boolean
    ): String?
}
