/*
 * Holds the dependencies that the default invoke of SignLocationDataIfNeedUseCase reads after
 * casting itself to this class.
 */
package app.swap

import android.app.Application
import app.settings3.AppSettingsRepository
import app.settings3.ConfigRepository
import app.settings3.SwapSettingsRepository
import app.transaction.PersonalMessageSigner

/**
 * These properties stay public because invoke, which is defined in the interface, reads them.
 */
class SignLocationDataIfNeedUseCaseImpl(
    val application: Application,
    val configRepository: ConfigRepository,
    val appSettingsRepository: AppSettingsRepository,
    val signDataUseCase: PersonalMessageSigner,
    val swapSettingsRepository: SwapSettingsRepository,
) : SignLocationDataIfNeedUseCase
