/*
 * Shows a buy disclaimer with the provider name, plus a policy sentence in which only the terms
 * phrase is a tappable link that opens the terms URL in a browser. onViewCreated reads the
 * provider name from the "buyArgs" argument, while the link takes its URL from the view model's
 * args. Checkbox changes go to a listener that holds this fragment.
 */
package io.lanrerex.android.presentation.ui.brileria

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.util4.BrowserLauncher
import app.common.ext.hideKeyboard
import app.common.ext.setClickListener
import app.brileria.ui.BaseBuyDisclaimerFragment
import app.brileria.ui.BuyDisclaimerCheckedListener
import app.brileria.ui.DisclaimerViewModel
import io.lanrerex.android.R
import io.lanrerex.android.feature.fiat.impl.databinding.FragmentBuyDisclaimerBinding
import io.lanrerex.android.brileria.model.BuyDisclaimerArgs
import app.ui.span.ClickableLinkSpan as ClickableTextSpan
import app.base.BaseViewModel

class BuyDisclaimerFragment : BaseBuyDisclaimerFragment<FragmentBuyDisclaimerBinding, DisclaimerViewModel>() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Created lazily for this fragment, and createViewModel hands the same instance to the base
     * class.
     */
    private val viewModel: DisclaimerViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBuyDisclaimerBinding =
        FragmentBuyDisclaimerBinding::inflate

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().hideKeyboard(null)
        // May be null, and then null is passed to the disclaimer format string.
        val buyArgs = arguments?.getParcelable<BuyDisclaimerArgs>("buyArgs")

        with(binding) {
            disclaimerContent.text = getString(R.string.disclaimer_content, buyArgs?.providerName)

            val termsText = getString(R.string.terms_clickable)
            val fullText = getString(R.string.buy_policy, termsText)

            // The buy_policy text must contain the terms_clickable text; indexOf gives -1
            // otherwise. For example, with "Read the Terms" and "Terms", start is 9 and end is 14.
            val spanStart = fullText.indexOf(termsText)
            val spannableString = SpannableStringBuilder(fullText)

            val spanEnd = spanStart + termsText.length
            // Exclusive on both ends, so the span does not grow when text is inserted at its
            // edges.
            spannableString.setSpan(
                ClickableTextSpan(true, false) {
                    // The URL is read when the link is tapped, not when the view is built.
                    val termsUrl = viewModel.args.termsUrl
                    BrowserLauncher.openUrl(viewModel.application, termsUrl)
                },
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Without LinkMovementMethod, the TextView does not pass taps to the clickable span.
            checkboxText.movementMethod = LinkMovementMethod.getInstance()
            confirmButton.setClickListener(viewModel::onConfirmClicked)
            checkboxText.text = spannableString

            agreementCheckbox.setOnCheckedChangeListener(
                BuyDisclaimerCheckedListener(this@BuyDisclaimerFragment)
            )
        }
    }
}
