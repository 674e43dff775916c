/*
 * Drives the send confirmation screen on top of BaseSendConfirmationFragment. In onCreate it
 * routes fragment results for the keys "edit_nonce" and "signDataScanQr" to the view model, and in
 * onDestroy it clears those same two keys on the parent fragment manager.
 */
package io.lanrerex.android.presentation.ui.send.confirm

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import confirm.BaseSendConfirmationFragment
import confirm.SendConfirmationViewModel
import app.common.ext.listenForFragmentResult

class SendConfirmationFragment : BaseSendConfirmationFragment() {

    override val viewModel: SendConfirmationViewModel by viewModels()
    override fun mainViewModel(): BaseViewModel = viewModel

    override fun isConfirmationScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenForFragmentResult("edit_nonce", viewModel)
        listenForFragmentResult("signDataScanQr", viewModel)
    }

    override fun onDestroy() {
        // Removes both result listeners before super.onDestroy, so the parent manager keeps no
        // listener for a destroyed fragment.
        parentFragmentManager.clearFragmentResultListener("signDataScanQr")
        parentFragmentManager.clearFragmentResultListener("edit_nonce")
        super.onDestroy()
    }
}
