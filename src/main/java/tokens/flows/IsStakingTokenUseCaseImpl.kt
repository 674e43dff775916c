/*
 * Decides whether a token address is a staking token on a given network, using a repository lookup
 * only when needed.
 */
package tokens.flows

import app.network.NetworkConfig
import app.tokenlist.GetIsStakingTokenUseCase
import token.repo.TokenRepository

class IsStakingTokenUseCaseImpl(private val tokensRepository: TokenRepository) :
    GetIsStakingTokenUseCase {
    override suspend fun isStakingToken(network: NetworkConfig, tokenAddress: String): Boolean {
        // The network's own staking token needs no lookup.
        return if (tokenAddress == network.stakingTokenAddress) {
            true
        } else {
            // Other tokens are fetched and must carry an exact "staking" tag. Null tags count as
            // false.
            tokensRepository.refreshTokens(network, tokenAddress).tags?.contains("staking") ?: false
        }
    }
}
