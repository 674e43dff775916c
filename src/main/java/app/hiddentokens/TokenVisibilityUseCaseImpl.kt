/*
 * Hides a token by deleting it from the token repository and calling the settings repository's
 * custom-token lookup. It then schedules a backup sync without merging, after the local deletion.
 */
package app.hiddentokens

import app.settings3.AssetsSettingsRepository
import customtokens.CustomTokenRepository
import app.drive.DriveBackupRestoreUseCase
import token.repo.TokenRepository

class TokenVisibilityUseCaseImpl(
    val assetsSettingsRepository: AssetsSettingsRepository,
    private val tokensRepository: TokenRepository,
    private val backupUseCase: DriveBackupRestoreUseCase
): CustomTokenRepository {

    override suspend fun hideToken(chainId: Int, address: String) {
        tokensRepository.deleteToken(chainId, address)
        assetsSettingsRepository.getCustomToken(chainId, address)
        backupUseCase.scheduleSync(withMerge = false)
    }
}
