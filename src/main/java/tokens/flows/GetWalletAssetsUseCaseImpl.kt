/*
 * Wraps a TokenAssetsUseCaseImpl and exposes it only through the GetAssetsUseCase type as
 * assetsUseCase.
 */
package tokens.flows

import app.settings3.AppSettingsRepository
import app.tokenlist.GetAssetsUseCase

class GetWalletAssetsUseCaseImpl(
    walletAssetsUseCase: TokenAssetsUseCaseImpl,
    private val appSettingsRepository: AppSettingsRepository,
) {

    val assetsUseCase: GetAssetsUseCase = walletAssetsUseCase
}
