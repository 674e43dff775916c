/*
 * Loads the token for request.address, then runs checkAllowance(true) and checkAllowance(false) in
 * order while the button shows Loading.
 */
package io.lanrerex.android.presentation.ui.confirmations

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ApproveConfirmViewModel.loadData() {
    viewModelScope.launch {
        tokenModel = tokenQuery.queryTokens(request.address)
        buttonState.postValue(ButtonState.Loading)
        checkAllowance(true)
        checkAllowance(false)
        buttonState.postValue(ButtonState.Default)
    }
}
