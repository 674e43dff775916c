package io.lanrerex.android.presentation.ui.confirmations

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.swap.RequestApproveUseCaseImpl
import app.confirmations.ToDalraNo

/**
 * Runs in viewModelScope, so the approval stops if the view model is cleared before it finishes.
 */
fun ApproveConfirmViewModel.approveRequestCoroutine() = viewModelScope.launch {
    // With no gas options emitted there is no fee to send, so nothing is approved and the state
    // stays unchanged.
    val feeInfo = gasoptions.firstOrNull() ?: return@launch
    approveState.value = ApproveConfirmState.Loading
    // Approve the token
    val txHash = (requestApprove as RequestApproveUseCaseImpl)(
        tokenAddress = tokenAddress.address,
        networkConfig = networkConfig,
        walletAddress = walletRepository.getWalletAddress().orEmpty(),
        gasFee = feeInfo,
        txEstimation = approveEstimation,
        allowanceAmount = allowanceAmount.value
    )
    // Navigation happens only after the approve call returns a hash.
    navigate(ToDalraNo(txHash = txHash))
}
