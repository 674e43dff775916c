/*
 * Shows a wallet backup reminder: a wallet card filled from the view model's positions and wallet
 * live data, plus buttons that pass the user's choice back to the view model. createViewModel
 * returns the fragment's own viewModels() instance, so every observer and click handler here works
 * on that one object. Observers use viewLifecycleOwner, so they stop receiving updates once the
 * view is destroyed.
 */
package io.lanrerex.android.presentation.ui.newWallet.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.backup.inject.BackupReminderFragmentBase
import app.backup.inject.WalletDetailViewModel
import app.util4.BrowserLauncher
import app.common.ext.resolveThemeColor
import app.ui.gas.CardReminderClickListener
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentBackupWarningBinding

class BackupReminderFragment :
    BackupReminderFragmentBase<FragmentBackupWarningBinding, WalletDetailViewModel>() {

    /**
     * viewModels() scopes the instance to this fragment and creates it lazily on first access.
     */
    private val viewModel: WalletDetailViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBackupWarningBinding =
        FragmentBackupWarningBinding::inflate

    override fun createViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission resets the hidden flag from the current value; when positionsData is null,
        // setAmount receives null as well.
        createViewModel().positions.observe(viewLifecycleOwner) { positionsData ->
            binding.cardView.setBalanceHidden(loading())
            binding.cardView.setAmount(positionsData?.formatBalance(
                requireActivity(),
                requireActivity().resolveThemeColor(R.attr.static_white_t_60)
            ))
        }

        createViewModel().wallet.observe(viewLifecycleOwner) { walletData ->
            binding.cardView.apply {
                // The card shows the address shortened; the click callback receives the whole
                // address, and that value is what gets copied.
                setAddress(walletData.walletAddress) { address ->
                    val walletViewModel = createViewModel()
                    val message = walletViewModel.resources.getString(R.string.wallet_address_copied_text)
                    // The confirmation text is read from the view model's resources and passed to
                    // copyToClipboard along with the address.
                    walletViewModel.copyToClipboard(address, message, R.id.deleted_wallet_recover)
                }
                setTitle(walletData.name)
                setChip(walletData)
                setCover(walletData.cover)
            }
        }

        // Opens a security help article in the browser from the warning view's bottom button.
        binding.learnMoreWarningView.setBottomButtonClickListener {
            BrowserLauncher.openUrl(
                requireContext(),
                "https://help.wallet.example/en/articles/5702506-security-101-how-to-protect-yourself-in-the-world-of-defi"
            )
        }

        binding.notShowCheckBox.setOnClickListener { notShowAgainClickListener() }

        binding.remindLaterButton.setOnClickListener { remindLaterClickListener() }

        binding.backupNowButton.setOnClickListener { backupNowClickListener() }
    }

    /** The balance stays hidden until the wallet's sum is known. */
    private fun loading() = createViewModel().positions.value == null

    /**
     * A new CardReminderClickListener is built on every tap and is handed the checkbox as the
     * clicked view.
     */
    private fun notShowAgainClickListener() = CardReminderClickListener(1, this).onClick(binding.notShowCheckBox)

    /**
     * Passes the checkbox state as it stands at the moment of the tap.
     */
    private fun remindLaterClickListener() = createViewModel().onRemindLater(binding.notShowCheckBox.isChecked)

    private fun backupNowClickListener() = createViewModel().onBackupNow()

}
