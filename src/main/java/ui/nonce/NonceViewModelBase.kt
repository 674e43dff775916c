/*
 * Holds the nonce shown on a transaction confirm screen, made of a default resolved on creation
 * and an optional user override. The init job resolves the default for the selected wallet and
 * chain. createNonceCell shows the override if one is set, else the default. openNonceEditor
 * navigates to the editor with both values, and onFragmentResult stores the edited value back into
 * nonce.
 */
package ui.nonce

import android.app.Application
import android.os.Bundle
import app.base.BaseViewModel
import ui.cells.ChipItem
import app.navigation2.ApprovalLauncher
import app.network.NetworkConfig
import web3.TxAction
import app.settings3.Settings
import app.settings3.AppSettingsRepository
import app.settings4.SettingToggle
import app.transaction.NonceResolver
import io.lanrerex.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

abstract class NonceViewModelBase(
    val application: Application,
    val appSettingsRepository: AppSettingsRepository,
    advancedSettingsRepository: Settings,
    private val nonceService: NonceResolver,
    private val nonceRequestFactory: ApprovalLauncher,
    private val source: String?,
    chain: NetworkConfig?,
) : BaseViewModel() {
    /**
     * This is the user override. It is null when nothing has been edited or when the editor
     * returned a non-numeric value, so the resolved default is shown instead.
     */
    val nonce = MutableStateFlow<Long?>(null)
    val isAdvancedNonceEnabled = advancedSettingsRepository.loadSetting(SettingToggle.ShowNonce(false)).isActive
    /**
     * Stays null until the init job assigns it. The cell shows no value and the editor cannot open
     * while both this and the override are null.
     */
    private var lastNonce: Long? = null

    init {
        launchJob {
            // With no selected wallet the job throws before any lookup, so lastNonce is never set.
            val owner = appSettingsRepository.walletAddress() ?: throw Exception("no wallet selected")
            val selectedChain = chain ?: appSettingsRepository.getNetworkConfig()
            lastNonce = nonceService.resolveNonce(selectedChain, TxAction.BROADCAST, owner)
        }
    }

    /** Closes the confirm screen. */
    fun close() = navigateBack()

    /** True when the screen handled the back press itself. */
    open fun onBackPressed(): Boolean = false

    fun createNonceCell(
    ): ChipItem {
        val nonceChip = ChipItem(
            keyText = application.getString(R.string.nonce),
            valueText = (nonce.value ?: lastNonce)?.toString(),
            valueColorAttr = if (isAdvancedNonceEnabled) R.attr.static_brand else R.attr.text_icons_main,
        )
        return nonceChip
    }

    fun openNonceEditor() {
        // Does nothing until the default nonce has been resolved.
        val nonce = lastNonce?.toString() ?: return
        val source = source ?: "Unknown"
        // The first argument is the current value, taken from the override if set and otherwise
        // the default. The second is always the resolved default.
        navigate(nonceRequestFactory.editNonce(this.nonce.value?.toString() ?: nonce, nonce, source))
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        super.onFragmentResult(requestKey, result)
        if (requestKey == "edit_nonce") {
            // A missing or non-numeric result clears the override; for example, "12a" becomes
            // null.
            val nonce = result.getString("arg_nonce")?.toLongOrNull()
            this.nonce.update {
                nonce
            }
        }
    }
}
