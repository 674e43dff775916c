/*
 * One click listener serves two fragments and is selected by `clickType`. With type 0, it asks the
 * swap confirmation view model to show the biometric prompt. With any other type, it builds a
 * popup describing the browser's site verification status and stores that popup on the fragment.
 */
package app.swap.confirmation

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.base.BaseBottomNavigationFragment
import popup.TooltipUtils
import app.web3.browser.SiteVerificationStatus
import io.lanrerex.android.R
import io.lanrerex.android.feature.swap.impl.confirmation.SwapConfirmationFragment
import io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserFragment

class ViewClickListener(
    private val target: BaseBottomNavigationFragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // `clickType` 0 requires a `SwapConfirmationFragment` target. Every other value requires a
        // `Web3BrowserFragment`, otherwise the cast throws ClassCastException.
        when (clickType) {
            0 -> {
                val fragment = target as SwapConfirmationFragment
                fragment.viewModel.showBiometricPrompt()
            }
            else -> {
                val fragment = target as Web3BrowserFragment
                // A status that has not been set yet is shown as in progress.
                val status = fragment.viewModel.siteStatus.value ?: SiteVerificationStatus.IN_PROGRESS
                val inflater = LayoutInflater.from(fragment.requireContext())
                // The popup view is inflated without a parent, and `TooltipUtils.createPopup` then
                // shows it anchored to the clicked view.
                val popupView = inflater.inflate(
                    R.layout.view_browser_status_popup,
                    null as View?,
                    false
                )
                val textView = popupView.findViewById<TextView>(R.id.browserStatusPopupText)
                // The text is chosen by the enum's ordinal, so it follows the declaration order of
                // `SiteVerificationStatus`. For example, the constant at position 2 gets the
                // malicious-site text.
                val text: String = when (status.ordinal) {
                    0 -> fragment.requireContext().getString(R.string.text_suspicious_address_site_verification_progress)
                    1 -> fragment.requireContext().getString(R.string.text_wc_domain_verification_failed)
                    2 -> fragment.requireContext().getString(R.string.text_suspicious_address_site_malicious)
                    3 -> fragment.requireContext().getString(R.string.text_suspicious_address_site_secured)
                    4 -> fragment.requireContext().getString(R.string.text_suspicious_address_site_unsecured)
                    else -> throw NoWhenBranchMatchedException()
                }
                textView.setText(text)
                // The new popup replaces whatever popup reference the fragment held before.
                fragment.statusPopup = TooltipUtils.createPopup(popupView, v)
            }
        }
    }
}
