/*
 * Builds a token approval transaction in the view model's scope from the first gas fee, then
 * navigates with its hash.
 */
package io.lanrerex.android.presentation.ui.confirmations

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.navigation3.ToDalraNo
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo

fun ApproveConfirmViewModel.approveRequestCoroutine() = viewModelScope.launch {
    // If the fee flow completes without emitting, the coroutine ends with no transaction and no
    // navigation.
    val feeInfo = gasFeeFlow.firstOrNull() ?: return@launch
    // Approve the token
    val txHash = txBuilder(
        tokenAddress = tokenAddressHolder.tokenAddress,
        account = currentChain,
        walletAddress = appSettingsRepository.walletAddress().orEmpty(),
        fee = feeInfo,
        approveEstimation = approveEstimation,
        nonce = nonce.value
    )
    navigate(ToDalraNo(NewDalraNoInfo.Common(currentChain.chainId, txHash)))
}
