/*
 * Reads the showcase message from saved state and answers the showcase's open, close and address
 * callbacks. On open or close it may send a result under the message's request key, naming the
 * button that applies, and then clears the loading state. Selecting an address opens it in a
 * browser for the current network.
 */
package app.showcase

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.settings3.AppSettingsRepository
import app.util4.BrowserLauncher
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import zenlelor.BaseShowcaseViewModel

class ShowcaseInfoViewModel(
    val savedStateHandle: SavedStateHandle,
    val application: Application,
    val appSettingsRepository: AppSettingsRepository,
) : BaseShowcaseViewModel() {

    /**
     * Read from saved state on every access, not cached; a missing "message" entry throws
     * IllegalArgumentException, so every callback below fails without that argument.
     */
    override val showcaseInfoMessage: ShowcaseInfoMessage
        get() = savedStateHandle.get<ShowcaseInfoMessage>("message")
            ?: throw IllegalArgumentException("Argument message must not be null")

    override fun onShowcaseOpened() {
        val requestKey = showcaseInfoMessage.clickButtonsRequestCode
        val hasSecondaryButton = showcaseInfoMessage.additionalButton != null
        // A result is sent only when both a secondary button and a request key exist; otherwise
        // only the loading state is reset.
        if (hasSecondaryButton && requestKey != null) {
            sendResult(
                requestKey = requestKey,
                result = bundleOf("button_clicked" to "additional_button_result"),
            )
            resetLoading()
        } else {
            resetLoading()
        }
    }

    override fun onAddressSelected(address: String) {
        BrowserLauncher.openAddressUrl(
            context = application,
            network = appSettingsRepository.network,
            address = address,
        )
    }

    override fun onShowcaseClosed() {
        val requestKey = showcaseInfoMessage.clickButtonsRequestCode
        val hasPrimaryButton = showcaseInfoMessage.mainButton != null
        // Mirrors onShowcaseOpened, but keyed on the main button and reporting the main-button
        // result.
        if (hasPrimaryButton && requestKey != null) {
            sendResult(
                requestKey = requestKey,
                result = bundleOf("button_clicked" to "main_button_result"),
            )
            resetLoading()
        } else {
            resetLoading()
        }
    }
}
