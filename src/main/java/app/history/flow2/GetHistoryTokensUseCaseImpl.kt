/*
 * Groups the repositories and token mapper used by the token-history helpers, and declares no
 * methods of its own; collectTokenEntities reads its historyRepository and tokensRepository.
 */
package app.history.flow2

import app.settings3.AppSettingsRepository
import app.transactions.TokenBalancesRepository
import app.history.HistoryRepository
import app.portfolio4.PortfolioRepository
import token.repo.TokenRepository
import tokens.flows.TokenModelMapperImpl

internal class GetHistoryTokensUseCaseImpl(
    val appSettingsRepository: AppSettingsRepository,
    val historyRepository: HistoryRepository,
    val tokensRepository: TokenRepository,
    val tokensPricesRepository: PortfolioRepository,
    val tokenBalancesRepository: TokenBalancesRepository,
    override val tokenMetadata: TokenModelMapperImpl,
) : GetHistoryTokensUseCase
