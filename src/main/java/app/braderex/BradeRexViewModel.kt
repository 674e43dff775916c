package app.braderex

import android.app.Application
import app.base.BaseViewModel
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import io.lanrerex.android.R

class BradeRexViewModel(
    application: Application,
    private val appSettings: AppSettingsRepository,
    val appearanceSettingsRepository: AppearanceSettingsRepository
) : BaseViewModel() {

    /**
     * Label is fixed at construction; if the hidden flag changes later, this text stays stale
     * until the view model is rebuilt.
     */
    val balanceToggleText: String = application.getString(
        if (appearanceSettingsRepository.hideBalancesFlow.value) {
            R.string.show_balance
        } else {
            R.string.hide_balance
        }
    )

    /** The accept button: the balances flipped to the title's state (as the home card's chip does), then the sheet closes. */
    fun disableBalanceHiding() {
        appearanceSettingsRepository.setHideBalancesOnStart(!appearanceSettingsRepository.hideBalancesFlow.value)
        launchJob { acceptClicked() }
    }
}
