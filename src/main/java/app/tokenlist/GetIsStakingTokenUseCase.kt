package app.tokenlist

import app.network.NetworkConfig

/**
 * Whether a token is a staking token of its network (implemented by tokens.flows.IsStakingTokenUseCaseImpl).
 */
interface GetIsStakingTokenUseCase {
    suspend fun isStakingToken(network: NetworkConfig, tokenAddress: String): Boolean
}
