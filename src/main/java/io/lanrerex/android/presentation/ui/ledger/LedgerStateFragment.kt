package io.lanrerex.android.presentation.ui.ledger

import addressbook.send.FragmentClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.ledger.bluetooth.AddressClickListener
import bluetooth.FlexibleType
import app.ledger.bluetooth.LedgerStateViewModel
import connection.EnableClickListener
import app.common.ext.hideKeyboard
import app.common.ext.resolveThemeResourceId
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentLedgerStateBinding
import ledger.LedgerException
import permissions.OpenSettingsClickListener
import result.Result

class LedgerStateFragment : FlexibleType<FragmentLedgerStateBinding>() {

    private val viewModel: LedgerStateViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLedgerStateBinding =
        FragmentLedgerStateBinding::inflate

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * The close action is set again each time a closing state is shown, which replaces any action
     * a permission or Bluetooth state left on b.
     */
    private fun setupCloseButton() {
        viewBinding().b.setOnClickListener(FragmentClickListener(1, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any soft keyboard left open by the previous screen is closed, so it does not cover the
        // device status.
        requireActivity().hideKeyboard(null)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // never touches a stale binding.
        viewModel.ledgerState.observe(viewLifecycleOwner) { ledgerState ->
            viewBinding().apply {
                // Every view is reset to hidden before each state is drawn, so a widget shown by
                // an earlier state never lingers into the next one; each branch below only turns
                // on what it needs.
                g.visibility = View.INVISIBLE
                f.visibility = View.INVISIBLE
                c.visibility = View.INVISIBLE
                // e and i use GONE rather than INVISIBLE, so they give up their layout space when
                // hidden, while the others keep theirs and the layout does not jump between
                // states.
                e.visibility = View.GONE
                b.visibility = View.INVISIBLE
                j.visibility = View.INVISIBLE
                i.visibility = View.GONE
                d.visibility = View.INVISIBLE

                // Each state is checked once in this chain. A value that matches no branch leaves
                // every view hidden, with the title kept from before.
                if (ledgerState == Result.Closed) {
                    h.setTitle(R.string.title_ledger_state_open)
                    c.visibility = View.VISIBLE
                    c.setImageResource(R.drawable.ledger_unlock)
                    g.visibility = View.VISIBLE
                    g.setText(R.string.text_ledger_state_open_app)
                    j.visibility = View.VISIBLE
                } else if (ledgerState == Result.Idle) {
                    h.setTitle(R.string.title_ledger_state_connect)
                    d.visibility = View.VISIBLE
                    f.visibility = View.VISIBLE
                    f.setText(R.string.text_ledger_state_connecting)
                    g.visibility = View.VISIBLE
                    g.setText(R.string.text_ledger_state_unlock_device)
                    j.visibility = View.VISIBLE
                } else if (ledgerState == Result.Success) {
                    // The loading state and the Stopped state clear the title instead of keeping
                    // the one from the previous state.
                    h.title = ""
                    d.visibility = View.VISIBLE
                    f.visibility = View.VISIBLE
                    f.setText(R.string.text_ledger_state_loading)
                    g.visibility = View.VISIBLE
                    g.setText(R.string.title_ledger_state_loading)
                    j.visibility = View.VISIBLE
                } else if (ledgerState is Result.Message) {
                    h.setTitle(R.string.title_ledger_state_verify_address)
                    c.visibility = View.VISIBLE
                    c.setImageResource(R.drawable.ledger_verify)
                    f.visibility = View.VISIBLE
                    f.setText(R.string.text_ledger_state_verify_explain)
                    g.visibility = View.VISIBLE
                    g.setText(R.string.text_ledger_state_verify_address)
                    i.visibility = View.VISIBLE
                    // The text of the message is shown as is, and i is visible only in this state.
                    i.text = ledgerState.text
                } else if (ledgerState == Result.Initial) {
                    h.setTitle(R.string.title_ledger_state_blind_signing)
                    c.visibility = View.VISIBLE
                    // This image comes from a theme attribute, so it follows the current theme
                    // instead of being a fixed drawable.
                    c.setImageResource(requireContext().resolveThemeResourceId(R.attr.ph_blind_signing))
                    f.visibility = View.VISIBLE
                    f.setText(R.string.text_ledger_state_blind_signing)
                    b.visibility = View.VISIBLE
                    b.setText(R.string.action_close)
                    setupCloseButton()
                } else if (ledgerState == Result.Cancelled) {
                    h.setTitle(R.string.title_ledger_state_no_app)
                    c.visibility = View.VISIBLE
                    c.setImageResource(R.drawable.ic_no_ledger_app_24)
                    f.visibility = View.VISIBLE
                    f.setText(R.string.text_ledger_state_no_app)
                    b.visibility = View.VISIBLE
                    b.setText(R.string.action_close)
                    setupCloseButton()
                } else if (ledgerState == Result.Stopped) {
                    h.title = ""
                    c.visibility = View.VISIBLE
                    c.setImageResource(R.drawable.ledger_verify)
                    j.visibility = View.VISIBLE
                    g.visibility = View.VISIBLE
                    g.setText(R.string.text_ledger_state_confirm_transaction)
                } else if (ledgerState is Result.ExceptionFailure) {
                    val error = ledgerState.throwable
                    // Only a LedgerException carries a device status code; any other throwable
                    // gets the generic error title whatever it is.
                    h.title = if (error !is LedgerException) {
                        requireContext().getString(R.string.tite_ledger_state_error)
                    } else {
                        when (error.code) {
                            // 0x6985 is the one status code with its own title; every other code
                            // keeps the generic error title and is told apart only by the body
                            // text below.
                            0x6985 -> {
                                getString(R.string.title_ledger_state_error_reject)
                            }

                            else -> {
                                requireContext().getString(R.string.tite_ledger_state_error)
                            }
                        }
                    }
                    f.visibility = View.VISIBLE
                    // Device status words are shown with a matching message
                    f.text = if (error !is LedgerException) {
                        getString(R.string.unknown_error)
                    } else {
                        when (error.code) {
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

                            // Both 0x650E and 0x6511 show the same message.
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
                                // Codes without a dedicated string still reach the user, as the
                                // raw code formatted into this message.
                                getString(R.string.tite_ledger_state_uknown_error, error.code)
                            }
                        }
                    }
                    c.visibility = View.VISIBLE
                    c.setImageResource(R.drawable.ph_error)
                    b.visibility = View.VISIBLE
                    b.setText(R.string.action_close)
                    setupCloseButton()
                } else if (ledgerState is Result.Failure) {
                    h.setTitle(R.string.title_ledger_state_connect_error)
                    c.visibility = View.VISIBLE
                    c.setImageResource(requireContext().resolveThemeResourceId(R.attr.ph_connection_error))
                    f.visibility = View.VISIBLE
                    f.setText(R.string.text_ledger_state_connect_failed)
                    // The reconnect action appears only when the failure carries a message; it is
                    // passed on as the address to reconnect to, and with null the button stays
                    // GONE.
                    ledgerState.message?.let { address ->
                        e.visibility = View.VISIBLE
                        e.setText(R.string.action_reconnect_device)
                        // This listener is set only in this branch. e is hidden again on every new
                        // state, so a listener left from an earlier failure cannot be reached.
                        e.setOnClickListener(AddressClickListener(this@LedgerStateFragment, address))
                    }
                    b.visibility = View.VISIBLE
                    b.setText(R.string.action_close)
                    setupCloseButton()
                } else if (ledgerState == Result.Empty) {
                    h.setTitle(R.string.title_ledger_state_permission_required)
                    c.visibility = View.VISIBLE
                    c.setImageResource(2131231227)
                    f.visibility = View.VISIBLE
                    f.setText(R.string.text_bluetooth_check_no_permission)
                    b.visibility = View.VISIBLE
                    b.setText(R.string.action_open_settings)
                    // Unlike the other branches that show b, this one and the next give it their
                    // own action instead of the close handler.
                    b.setOnClickListener(OpenSettingsClickListener(1, this@LedgerStateFragment))
                } else if (ledgerState == Result.Loading) {
                    h.setTitle(R.string.title_ledger_state_ble_off)
                    c.visibility = View.VISIBLE
                    c.setImageResource(2131231227)
                    f.visibility = View.VISIBLE
                    // The Bluetooth-off state reuses the permission state's image and body text;
                    // only the title and the button action differ.
                    f.setText(R.string.text_bluetooth_check_no_permission)
                    b.visibility = View.VISIBLE
                    b.setText(R.string.action_enable)
                    // The arguments are passed in the order fragment, index, which is the reverse
                    // of OpenSettingsClickListener above.
                    b.setOnClickListener(EnableClickListener(this@LedgerStateFragment, 1))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
