/*
 * Binds the Web3 confirmation screen to its view model, which Hilt obtains through the
 * `viewModels()` delegate.
 */
package io.lanrerex.android.presentation.ui.web3.browser

import androidx.fragment.app.viewModels
import app.web3.browser.HiltWeb3ConfirmFragment
import app.web3.browser.Web3ConfirmViewModel

class Web3ConfirmFragment: HiltWeb3ConfirmFragment<Web3ConfirmViewModel>() {

    override val viewModel: Web3ConfirmViewModel by viewModels()
}
