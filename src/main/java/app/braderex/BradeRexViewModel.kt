package app.braderex

import android.app.Application
import app.base.BaseViewModel
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import io.lanrerex.android.R

internal class BradeRexViewModel(
    application: Application,
    private val appSettings: AppSettingsRepository,
    val appearanceSettingsRepository: AppearanceSettingsRepository
) : BaseViewModel() {

    /**
     * Label is fixed at construction; if the hidden flag changes later, this text stays stale
     * until the view model is rebuilt.
     */
    val balanceToggleText: String = application.getString(
        if (appearanceSettingsRepository.isBalanceHidden()) {
            R.string.show_balance
        } else {
            R.string.hide_balance
        }
    )
}
