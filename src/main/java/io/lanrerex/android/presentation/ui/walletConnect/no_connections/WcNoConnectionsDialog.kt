/*
 * Shows a dialog whose only wired action sends a tap on its connect button to a settings view
 * model. The view model is also handed to the base dialog as baseViewModel.
 */
package io.lanrerex.android.presentation.ui.walletConnect.no_connections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.common.ext.setClickListener
import support.SupportBaseDialog
import app.settings2.SettingsViewModel
import io.lanrerex.android.databinding.DialogWcNoConnectionsBinding

class WcNoConnectionsDialog : SupportBaseDialog() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogWcNoConnectionsBinding =
        DialogWcNoConnectionsBinding::inflate

    /**
     * viewModels() scopes this instance to the dialog, so it is created with the dialog and not
     * shared with the host activity.
     */
    private val viewModel: SettingsViewModel by viewModels()
    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached only after super.onViewCreated has run. The method reference
        // forwards each tap unchanged to the view model.
        binding<DialogWcNoConnectionsBinding>().wcConnectButton.setClickListener(viewModel::onWcConnectClicked)
    }
}
