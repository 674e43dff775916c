/*
 * Drives a full-screen hardware-wallet status view from a single observed state value. The
 * fragment owns a LedgerStateViewModel, and each value its ledgerState LiveData emits goes through
 * one branch in onViewCreated. That branch first hides every view and then shows the title,
 * subtitle, image, buttons, progress spinner and warning that fit the state. Error states carrying
 * a LedgerStatusException are turned into text by matching the exception's numeric status code.
 * Button listeners are set inside the branches, so which action a button runs depends on the most
 * recent state.
 */
package io.lanrerex.android.presentation.ui.ledger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.ledger.bluetooth.AddressClickListener
import app.ledger.bluetooth.HiltLedgerStateFragment
import app.ledger.bluetooth.LedgerStateViewModel
import connection.BluetoothEnableClickListener
import app.common.ext.hideKeyboard
import app.common.ext.resolveThemeResourceId
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentLedgerStateBinding
import ledger.LedgerStatusException
import permissions.OpenSettingsClickListener
import result.Result

/**
 * Binding and view-model types are passed to the Hilt-aware base class, which receives the layout
 * inflater and the view model through the two overrides below.
 */
class LedgerStateFragment : HiltLedgerStateFragment<FragmentLedgerStateBinding, LedgerStateViewModel>() {

    /**
     * Fragment-scoped view model, created lazily on first access and kept across configuration
     * changes by the viewModels delegate.
     */
    val viewModel: LedgerStateViewModel by viewModels()

    /**
     * The base class inflates the layout with this generated binding factory.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLedgerStateBinding =
        FragmentLedgerStateBinding::inflate

    /**
     * Returns the same delegated instance, so the base class and this fragment share one view
     * model.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Makes the first button dismiss the fragment. It is called again for each state that shows a
     * close button, because the Empty and Loading states give that button a different listener.
     */
    private fun setupCloseButton() {
        binding.firstButton.setOnClickListener { dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().hideKeyboard(null)
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed and not added twice when the view is recreated.
        viewModel.ledgerState.observe(viewLifecycleOwner) { ledgerState ->
            binding.apply {
                // Every emission first resets all views, so nothing from the previous state stays
                // on screen. INVISIBLE keeps a view's layout space, while GONE removes
                // secondButton and verifyAddress from the layout. A state that matches no branch
                // leaves the content views hidden.
                title.visibility = View.INVISIBLE
                subtitle.visibility = View.INVISIBLE
                image.visibility = View.INVISIBLE
                secondButton.visibility = View.GONE
                firstButton.visibility = View.INVISIBLE
                warningView.visibility = View.INVISIBLE
                verifyAddress.visibility = View.GONE
                progress.visibility = View.INVISIBLE

                // Most states are singleton objects compared by equality, while Message,
                // ExceptionFailure and Failure are type checks that carry data. Only the first
                // matching branch runs.
                if (ledgerState == Result.Closed.INSTANCE) {
                    toolbar.setTitle(R.string.title_ledger_state_open)
                    image.visibility = View.VISIBLE
                    image.setImageResource(R.drawable.ledger_unlock)
                    title.visibility = View.VISIBLE
                    title.setText(R.string.text_ledger_state_open_app)
                    warningView.visibility = View.VISIBLE
                } else if (ledgerState == Result.Idle.INSTANCE) {
                    toolbar.setTitle(R.string.title_ledger_state_connect)
                    progress.visibility = View.VISIBLE
                    subtitle.visibility = View.VISIBLE
                    subtitle.setText(R.string.text_ledger_state_connecting)
                    title.visibility = View.VISIBLE
                    title.setText(R.string.text_ledger_state_unlock_device)
                    warningView.visibility = View.VISIBLE
                } else if (ledgerState == Result.Success.INSTANCE) {
                    // Success shows a loading spinner together with the warning view, not a final
                    // result.
                    toolbar.setTitle("")
                    progress.visibility = View.VISIBLE
                    subtitle.visibility = View.VISIBLE
                    subtitle.setText(R.string.text_ledger_state_loading)
                    title.visibility = View.VISIBLE
                    title.setText(R.string.title_ledger_state_loading)
                    warningView.visibility = View.VISIBLE
                } else if (ledgerState is Result.Message) {
                    toolbar.setTitle(R.string.title_ledger_state_verify_address)
                    image.visibility = View.VISIBLE
                    image.setImageResource(R.drawable.ledger_verify)
                    subtitle.visibility = View.VISIBLE
                    subtitle.setText(R.string.text_ledger_state_verify_explain)
                    title.visibility = View.VISIBLE
                    title.setText(R.string.text_ledger_state_verify_address)
                    verifyAddress.visibility = View.VISIBLE
                    verifyAddress.text = ledgerState.message
                } else if (ledgerState == Result.Initial.INSTANCE) {
                    toolbar.setTitle(R.string.title_ledger_state_blind_signing)
                    image.visibility = View.VISIBLE
                    image.setImageResource(resolveThemeResourceId(requireContext(), R.attr.ph_blind_signing))
                    subtitle.visibility = View.VISIBLE
                    subtitle.setText(R.string.text_ledger_state_blind_signing)
                    firstButton.visibility = View.VISIBLE
                    firstButton.setText(R.string.action_close)
                    setupCloseButton()
                } else if (ledgerState == Result.Cancelled.INSTANCE) {
                    toolbar.setTitle(R.string.title_ledger_state_no_app)
                    image.visibility = View.VISIBLE
                    image.setImageResource(R.drawable.ic_no_ledger_app_24)
                    subtitle.visibility = View.VISIBLE
                    subtitle.setText(R.string.text_ledger_state_no_app)
                    firstButton.visibility = View.VISIBLE
                    firstButton.setText(R.string.action_close)
                    setupCloseButton()
                } else if (ledgerState == Result.Stopped.INSTANCE) {
                    toolbar.setTitle("")
                    image.visibility = View.VISIBLE
                    image.setImageResource(R.drawable.ledger_verify)
                    warningView.visibility = View.VISIBLE
                    title.visibility = View.VISIBLE
                    title.setText(R.string.text_ledger_state_confirm_transaction)
                } else if (ledgerState is Result.ExceptionFailure) {
                    val error = ledgerState.throwable
                    // Only a LedgerStatusException carries a device status code; any other throwable
                    // gets the generic error title whatever it is.
                    toolbar.setTitle(if (error !is LedgerStatusException) {
                        requireContext().getString(R.string.tite_ledger_state_error)
                    } else {
                        // Only status code 0x6985 gets its own reject title, and every other code
                        // falls back to the generic error title.
                        when (error.statusCode) {
                            0x6985 -> {
                                getString(R.string.title_ledger_state_error_reject)
                            }

                            else -> {
                                requireContext().getString(R.string.tite_ledger_state_error)
                            }
                        }
                    })
                    subtitle.visibility = View.VISIBLE
                    // Device status words are shown with a matching message
                    subtitle.text = if (error !is LedgerStatusException) {
                        getString(R.string.unknown_error)
                    } else {
                        // Each listed status code maps to its own string. For example, a
                        // LedgerStatusException with statusCode 0x6700 shows
                        // text_ledger_state_6700, and 0x6985 gets the reject text that matches its
                        // title above.
                        when (error.statusCode) {
                            0x6501 -> {
                                getString(R.string.text_ledger_state_6501)
                            }

                            0x6502 -> {
                                getString(R.string.text_ledger_state_6502)
                            }

                            0x6503 -> {
                                getString(R.string.text_ledger_state_6503)
                            }

                            0x6504 -> {
                                getString(R.string.text_ledger_state_6504)
                            }

                            // Both codes share one message string.
                            0x650E,
                            0x6511 -> {
                                getString(R.string.text_ledger_state_650E)
                            }

                            0x6700 -> {
                                getString(R.string.text_ledger_state_6700)
                            }

                            0x670A -> {
                                getString(R.string.text_ledger_state_670A)
                            }

                            0x6807 -> {
                                getString(R.string.text_ledger_state_6807)
                            }

                            0x6982 -> {
                                getString(R.string.text_ledger_state_6982)
                            }

                            0x6B0C -> {
                                getString(R.string.text_ledger_state_6B0C)
                            }

                            0x6B00 -> {
                                getString(R.string.text_ledger_state_6B00)
                            }

                            0x6D00 -> {
                                getString(R.string.text_ledger_state_6D00)
                            }

                            0x6985 -> {
                                getString(R.string.text_ledger_state_error_reject)
                            }

                            else -> {
                                // Unlisted codes are passed to the format string as an integer, so
                                // the user still sees the raw code. For example, statusCode 0x6A80
                                // is inserted as the decimal 27264 if the string formats it as a
                                // plain integer.
                                getString(R.string.tite_ledger_state_uknown_error, error.statusCode)
                            }
                        }
                    }
                    // Every ExceptionFailure, with or without a status code, ends with the error
                    // image and a close button.
                    image.visibility = View.VISIBLE
                    image.setImageResource(R.drawable.ph_error)
                    firstButton.visibility = View.VISIBLE
                    firstButton.setText(R.string.action_close)
                    setupCloseButton()
                } else if (ledgerState is Result.Failure) {
                    toolbar.setTitle(R.string.title_ledger_state_connect_error)
                    image.visibility = View.VISIBLE
                    image.setImageResource(resolveThemeResourceId(requireContext(), R.attr.ph_connection_error))
                    subtitle.visibility = View.VISIBLE
                    subtitle.setText(R.string.text_ledger_state_connect_failed)
                    // The message is used as the device address for reconnecting, and a null
                    // message leaves secondButton GONE from the reset above.
                    ledgerState.message?.let { address ->
                        secondButton.visibility = View.VISIBLE
                        secondButton.setText(R.string.action_reconnect_device)
                        secondButton.setOnClickListener(AddressClickListener(this@LedgerStateFragment, address))
                    }
                    firstButton.visibility = View.VISIBLE
                    firstButton.setText(R.string.action_close)
                    setupCloseButton()
                } else if (ledgerState == Result.Empty.INSTANCE) {
                    toolbar.setTitle(R.string.title_ledger_state_permission_required)
                    image.visibility = View.VISIBLE
                    image.setImageResource(2131231227)
                    subtitle.visibility = View.VISIBLE
                    subtitle.setText(R.string.text_bluetooth_check_no_permission)
                    firstButton.visibility = View.VISIBLE
                    firstButton.setText(R.string.action_open_settings)
                    // The listener receives the fragment itself, so the settings action runs in
                    // this fragment's context.
                    firstButton.setOnClickListener(OpenSettingsClickListener(1, this@LedgerStateFragment))
                } else if (ledgerState == Result.Loading.INSTANCE) {
                    toolbar.setTitle(R.string.title_ledger_state_ble_off)
                    image.visibility = View.VISIBLE
                    image.setImageResource(2131231227)
                    subtitle.visibility = View.VISIBLE
                    subtitle.setText(R.string.text_bluetooth_check_no_permission)
                    firstButton.visibility = View.VISIBLE
                    firstButton.setText(R.string.action_enable)
                    // Loading reuses the layout of the permission branch but switches the button
                    // label and listener to enabling Bluetooth.
                    firstButton.setOnClickListener(BluetoothEnableClickListener(this@LedgerStateFragment, 1))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
