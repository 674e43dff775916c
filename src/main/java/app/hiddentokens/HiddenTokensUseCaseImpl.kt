package app.hiddentokens

import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import customtokens.HiddenTokensUseCase
import customtokens.TokenImageResolver
import token.repo.TokenRepository
import tokens.flows.GetWalletAssetsUseCaseImpl

/**
 * The asset-settings, image-resolver and token repositories are public because HiddenTokensBuilder
 * reads them directly through this use case.
 */
class HiddenTokensUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
    val assetsSettingsRepository: AssetsSettingsRepository,
    private val walletAssetsUseCase: GetWalletAssetsUseCaseImpl,
    val tokenListProvider: TokenImageResolver,
    val tokensRepository: TokenRepository
) : HiddenTokensUseCase
