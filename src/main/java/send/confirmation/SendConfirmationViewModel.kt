package send.confirmation

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.u0_2
import navigation.Navigator
import app.transaction.NonceResolver
import security.WarningType
import settings.AdvancedSettingsRepository
import app.settings3.AppSettingsRepository
import viewmodel.BaseScreenViewModel

abstract class SendConfirmationViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    advancedSettingsRepository: AdvancedSettingsRepository,
    nonceResolver: NonceResolver,
    navigation: Navigator,
) : BaseScreenViewModel(
    application,
    appSettingsRepository,
    advancedSettingsRepository,
    nonceResolver,
    navigation,
    "Send",
    null,
) {

    /**
     * Starts enabled and not loading, so the confirm UI is usable before setLoading is first
     * called.
     */
    private val _enabled = u0_2(true)
    val enabled: u0_2<Boolean> = _enabled

    private val _loading = u0_2(false)
    val loading: u0_2<Boolean> = _loading

    private val _items = u0_2<List<Any>>()
    val items: u0_2<List<Any>> = _items

    /**
     * No initial value, so the fragment's risk observer stays silent until a subclass posts a
     * risk.
     */
    private val _risk = u0_2<WarningType>()
    val risk: u0_2<WarningType> = _risk

    fun setLoading(isLoading: Boolean) {
        // Enabled is always the inverse of loading, so the fragment cannot accept input mid-load.
        _enabled.k(isLoading.not())
        _loading.k(isLoading)
    }

    /**
     * The base handler runs first; only the unlock key is handled here and other keys are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when(requestKey) {
            "base_send_confirmation_unlock" -> onConfirmationUnlocked()
        }
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun onConfirmationUnlocked() {}
    abstract fun onConfirmClicked()
    abstract fun onHoldCompleted()
    abstract fun onKeyValueClicked(position: Int)
}
