/*
 * Shows a terms screen whose title, description, checkbox text and bullet list all come from
 * viewModel.params. When no checkbox text is given, a formatted string is built around the
 * terms-of-use and privacy-policy names, and each name becomes a clickable span that calls a
 * handler built on the view model. The continue button has two paths: on the swap agreement
 * destination it sends an empty result under params.requestKey and pops back; on any other
 * destination it follows actionSkip. Bullets are joined into one newline-separated string, and
 * each gets its own BulletSpan.
 */
package io.lanrerex.android.feature.terms.impl

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.common.ext.dpToPxInt
import app.common.ext.resolveThemeColor
import app.terms.BaseTermsFragment
import app.terms.BulletSpanFactory
import app.terms.PrivacyPolicyClickHandler
import app.terms.TermsCheckListener
import app.terms.TermsOfServiceClickHandler
import app.terms.TermsViewModel
import app.text2.SafeLinkMovementMethod
import app.ui.click.EndButtonClickHandler
import app.ui.span.ClickableLinkSpan
import io.lanrerex.android.feature.terms.impl.databinding.FragmentCommonTermsBinding

class CommonTermsFragment : BaseTermsFragment<FragmentCommonTermsBinding, TermsViewModel>() {

    private val viewModel by viewModels<TermsViewModel>()
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonTermsBinding =
        FragmentCommonTermsBinding::inflate

    override val isCancelable: Boolean = true

    override fun provideViewModel(): TermsViewModel = viewModel
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommonTermsBinding =
        bindingInflater

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.title.text = viewModel.params.title
        binding.description.text = viewModel.params.description
        // Without a custom checkbox text, build one with clickable terms and privacy policy links.
        val checkboxText: CharSequence = viewModel.params.checkboxText.ifEmpty {
            // run on the application makes each getString resolve through the application context.
            viewModel.application.run {
                val terms = getString(io.lanrerex.android.R.string.wallet_terms_of_use)
                val policy = getString(io.lanrerex.android.R.string.wallet_privacy_policy)
                getString(io.lanrerex.android.R.string.import_terms, terms, policy).let { text ->
                    val termsIndex = text.indexOf(terms)
                    val policyIndex = text.indexOf(policy)
                    SpannableStringBuilder(text).also {
                        val onTermsClickListener = TermsOfServiceClickHandler(viewModel)
                        val onPolicyClickListener = PrivacyPolicyClickHandler(viewModel)
                        val termsSpan = ClickableLinkSpan(true, false, onTermsClickListener)
                        val policySpan = ClickableLinkSpan(true, false, onPolicyClickListener)
                        it.setSpan(termsSpan, termsIndex, termsIndex + terms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        it.setSpan(policySpan, policyIndex, policyIndex + policy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        binding.termsLinks.text = checkboxText
        // A movement method is set so that the clickable spans receive taps instead of the text
        // view swallowing them.
        binding.termsLinks.movementMethod = SafeLinkMovementMethod.getInstance()

        val onCheckedChangeListener = TermsCheckListener(this)
        binding.checkbox.setOnCheckedChangeListener(onCheckedChangeListener)

        val onTermsClickListener = EndButtonClickHandler(2, this)
        binding.termsLinks.setOnClickListener(onTermsClickListener)

        binding.continueButton.setOnClickListener {
            // The swap's terms (swapAgreementFragment) answer their opener's request key and close.
            if (findNavController().currentDestination?.id == io.lanrerex.android.R.id.swapAgreementFragment) {
                // The opener receives only the request key, with an empty bundle carrying no data.
                viewModel.sendResult(viewModel.params.requestKey, Bundle())
                findNavController().popBackStack()
            } else navigate(CommonTermsFragmentDirections.actionSkip())
        }

        val bullet = "\n"
        // For example, bullets ["Fees", "Risks"] join to "Fees\nRisks".
        val text = viewModel.params.bullets.joinToString(bullet)
        val spannable: SpannableString = SpannableString(text)
        val context = viewModel.application
        val leadingMarginPx = context.dpToPxInt(18)
        val color = context.resolveThemeColor(io.lanrerex.android.R.attr.text_icons_main)
        val gapWidthPx = context.dpToPxInt(2)
        viewModel.params.bullets.forEach { bulletText ->
            val index = spannable.indexOf(bulletText)
            if (index >= 0) {
                // On API 28 and above the factory receives the margin, colour and 2dp gap. Below
                // that, BulletSpan gets only the 18dp value as its first argument plus the colour,
                // so the 2dp gap is not applied.
                val bulletSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BulletSpanFactory.create(leadingMarginPx, color, gapWidthPx)
                } else {
                    BulletSpan(leadingMarginPx, color)
                }
                spannable.setSpan(bulletSpan, index, index + bulletText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.bullets.apply {
            // The view is hidden when there are no bullets or every bullet is blank, since the
            // joined text is then blank.
            isVisible = spannable.isNotBlank()
            this.text = spannable
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
