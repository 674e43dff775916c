package ui.nonce

import android.app.Application
import android.os.Bundle
import app.base.BaseViewModel
import ui.cells.ChipItem
import app.navigation2.ApprovalLauncher
import app.network.NetworkConfig
import web3.TxAction
import app.settings3.AdvancedSettingsRepository
import app.settings3.AppSettingsRepository
import app.settings4.SettingToggle
import app.transaction.NonceResolver
import io.lanrerex.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

abstract class NonceViewModelBase(
    private val application: Application,
    private val appSettingsRepository: AppSettingsRepository,
    advancedSettingsRepository: AdvancedSettingsRepository,
    private val nonceService: NonceResolver,
    private val nonceRequestFactory: ApprovalLauncher,
    private val source: String?,
    chain: NetworkConfig?,
) : BaseViewModel() {
    /**
     * The user's edited nonce; when it is null, the resolved lastNonce is shown instead.
     */
    private val nonceFlow = MutableStateFlow<Long?>(null)
    val isAdvancedNonceEnabled = advancedSettingsRepository[SettingToggle.ShowNonce(false)].isActive
    private var lastNonce: Long? = null

    init {
        launchJob {
            // With no selected wallet this throws and lastNonce is never set.
            val owner = appSettingsRepository.selectedWallet() ?: throw Exception("no wallet selected")
            val selectedChain = chain ?: appSettingsRepository.selectedChain()
            // Until this finishes, lastNonce is null and the chip shows no subtitle.
            lastNonce = nonceService.resolveNonce(selectedChain, TxAction.BROADCAST, owner)
        }
    }

    fun createNonceCell(
    ): ChipItem {
        val nonceChip = ChipItem(
            title = application.getString(R.string.nonce),
            subtitle = (nonceFlow.value ?: lastNonce)?.toString(),
            textColor = if (isAdvancedNonceEnabled) R.attr.static_brand else R.attr.text_icons_main,
            iconTint = if (isAdvancedNonceEnabled) 1204123 else null
        )
        return nonceChip
    }

    fun openNonceEditor() {
        val nonce = lastNonce.toString()
        val source = source ?: "Unknown"
        // The current value is the edited nonce if any, otherwise the resolved one; the resolved
        // one is always passed second.
        navigate(nonceRequestFactory.editNonce(nonceFlow.value?.toString() ?: nonce, nonce, source))
    }

    override fun onResult(
        requestKey: String,
        result: Bundle,
    ) {
        super.onResult(requestKey, result)
        if (requestKey == "edit_nonce") {
            // A missing or non-numeric result yields null, which drops the edit back to the
            // resolved nonce.
            val nonce = result.getString("arg_nonce")?.toLongOrNull()
            nonceFlow.update {
                nonce
            }
        }
    }
}
