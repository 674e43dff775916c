/*
 * Posts the current hide-balances value as a bus event, then navigates back.
 */
package app.braderex

import app.util4.FlowBus
import app.ui.fragment.BaseFragmentHideBalancesDelegate.HiddenBalanceEvent

internal suspend fun BradeRexViewModel.acceptClicked() {
    FlowBus.emit(HiddenBalanceEvent(appearanceSettingsRepository.hideBalancesFlow.value))
    navigateBack()
}
