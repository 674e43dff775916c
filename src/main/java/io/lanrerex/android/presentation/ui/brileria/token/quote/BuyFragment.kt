/*
 * Shows a screen for buying a token with fiat money: typed amounts go to the view model, and each
 * emitted quote state redraws the token, fiat, address, provider, fee, rate and buy button. The
 * text watcher feeds viewModel.inputAmountFlow, which the view model turns into uiState, the
 * single source this screen renders. The provider and fiat pickers are opened with lists taken
 * from the current state. Their answers come back through fragment-result listeners that onCreate
 * registers under fixed keys. The keyboard is shown on resume and hidden on pause so the amount
 * field stays the focus of the screen.
 */
package io.lanrerex.android.presentation.ui.brileria.token.quote

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import app.brileria.buy.HiltFragmentBase
import app.brileria.buy.ToProvidersAction
import app.brileria.buy.ToSoldeMexAction
import io.lanrerex.android.brileria.model.SoldeMexArgs
import com.bumptech.glide.Glide
import app.common.ext.MathPrecision
import app.common.ext.dpToPx
import app.common.ext.hideKeyboard
import app.common.ext.listenForFragmentResult
import app.common.ext.loadLogoOrInitials
import app.common.ext.resolveThemeColor
import app.common.ext.shortenAddress
import app.common.ext.showKeyboard
import app.input.DecimalInputFilter
import app.numberformat.NumberFormatter
import io.lanrerex.android.R
import io.lanrerex.android.feature.fiat.impl.databinding.FragmentBuyBinding
import app.util4.RoundedOutlineProvider

class BuyFragment : HiltFragmentBase<FragmentBuyBinding, BuyTokenViewModel>() {

    override val viewModel: BuyTokenViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBuyBinding = FragmentBuyBinding::inflate
    private val viewBinding get() = binding

    /**
     * Used by the error and loading states to clear what a previous quote left behind: dash
     * placeholders, no logo and a gray "not selected" provider name that the content state turns
     * back to the main color.
     */
    private fun resetQuoteDisplay() {
        viewBinding.serviceFee.setText(R.string.text_not_assigned)
        viewBinding.rate.setText(R.string.text_not_assigned)
        val color = requireContext().resolveThemeColor(R.attr.text_icons_gray_500)
        viewBinding.providerName.setTextColor(color)
        viewBinding.providerLogo.setImageDrawable(null)
        viewBinding.providerName.setText(R.string.provider_not_selected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.amountInput.filters = arrayOf(DecimalInputFilter(2))
        viewBinding.providerLogo.clipToOutline = true
        // clipToOutline makes the logo image follow the rounded outline, whose radius is 8dp
        // converted to pixels.
        viewBinding.providerLogo.outlineProvider = RoundedOutlineProvider(requireContext().dpToPx(8f), false)
        viewBinding.provider.setOnClickListener {
            // The provider picker lists the quote's offers (none while there is no quote).
            (viewModel.uiState.value as? QuoteState.ContentState)?.providers?.takeIf { it.isNotEmpty() }
                ?.let { findNavController().navigate(ToProvidersAction(it.toTypedArray())) }
        }
        viewBinding.fiatTokenSelector.setOnClickListener {
            val fiatRequestKey: String = "request_fiat_pick"

            // The fiat picker offers the quote's currencies, the current one checked; it answers under fiatRequestKey.
            val state = viewModel.uiState.value
            // Navigation happens only when the state lists at least one fiat; a null or empty list
            // leaves the tap without effect.
            state.availableFiats?.takeIf { it.isNotEmpty() }?.let {
                findNavController().navigate(ToSoldeMexAction(SoldeMexArgs(state.token.fiat, it.toTypedArray())))
            }
        }

        viewBinding.buyButton.setOnClickListener {
            viewModel.navigateToFiatOfframp()
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not used
            }

            override fun afterTextChanged(s: Editable?) {
                // Text that does not parse counts as zero, so "12.5" sends 12.5 while "" or "."
                // sends 0.0.
                val value = s.toString().toDoubleOrNull() ?: 0.0
                viewModel.inputAmountFlow.value = value
            }
        }

        viewBinding.amountInput.addTextChangedListener(textWatcher)
        viewBinding.address.setOnClickListener {
            viewModel.navigateToAddressSelector()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so no
        // binding is touched after that.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->

            val fiat = state.token.fiat

            // Views are rewritten only when the code differs, so repeated emissions of the same
            // state do not reset the text or reload icons.
            if (!viewBinding.fiatCode.text.contentEquals(fiat.code)) {
                viewBinding.fiatCode.text = fiat.code
                viewBinding.fiatIcon.text = fiat.emoji
            }

            val token = state.token

            if (!viewBinding.cryptoCode.text.contentEquals(token.code)) {
                viewBinding.cryptoCode.text = token.code
                viewBinding.cryptoIcon.loadLogoOrInitials(
                    token.imageUrl,
                    token.address,
                    token.code
                )
            }

            val address = state.depositToAddress
            val readOnly = state.isAddressReadOnly

            // The read-only styling below is reapplied only when the shortened address text
            // changes, not when readOnly alone changes.
            if (!viewBinding.address.text.contentEquals(address.shortenAddress())) {
                viewBinding.address.text = address.shortenAddress()

                val color = requireContext().resolveThemeColor(
                    if (readOnly) R.attr.text_icons_warning else R.attr.static_brand
                )

                viewBinding.buyButton.setBackgroundResource(
                    if (readOnly) R.drawable.btn_bkg_warning else R.drawable.btn_bkg_primary
                )

                viewBinding.address.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (readOnly) R.drawable.ic_readonly_16 else 0,
                    0,
                )

                viewBinding.address.setTextColor(color)
                // Index 2 is the end drawable, which is null when the address is not read-only;
                // hence the safe call.
                viewBinding.address.compoundDrawables[2]?.setTint(color)
            }

            when (state) {
                is QuoteState.ContentState -> {
                    val enabledProviders = state.providers
                    // Falls back to the first provider when none is marked selected; first()
                    // throws on an empty list, so the content state needs at least one provider.
                    val selectedProvider = enabledProviders.firstOrNull { it.isSelected }
                        ?: enabledProviders.first()

                    viewBinding.providerName.setTextColor(
                        requireContext().resolveThemeColor(R.attr.text_icons_main)
                    )
                    viewBinding.providerName.text = selectedProvider.name

                    // True when the provider reports an error, in which case fee and rate show
                    // placeholders instead of values.
                    val providerNotNull = selectedProvider.errorMessage != null

                    if (providerNotNull) {
                        viewBinding.serviceFee.setText(R.string.text_not_assigned)
                        viewBinding.rate.setText(R.string.text_not_assigned)
                    } else {
                        viewBinding.serviceFee.text =
                            "${selectedProvider.feeUsd} USD"
                        viewBinding.rate.text = selectedProvider.formattedRate
                    }

                    viewBinding.buyButton.isEnabled = providerNotNull
                    viewBinding.loading.visibility = GONE
                    viewBinding.buyButton.text = ""

                    // Shows a flat theme-colored square until the provider icon has loaded.
                    Glide.with(requireContext())
                        .load(selectedProvider.iconUrl)
                        .placeholder(
                            ColorDrawable(
                                requireContext().resolveThemeColor(R.attr.bg_2ry)
                            )
                        )
                        .into(viewBinding.providerLogo)

                    // The button is enabled only when the selected provider has no error message;
                    // otherwise that message becomes the button label.
                    viewBinding.buyButton.isEnabled = selectedProvider.errorMessage == null

                    viewBinding.loading.visibility = GONE

                    viewBinding.buyButton.text = selectedProvider.errorMessage
                        ?: getString(R.string.buy_button, token.code)

                    viewBinding.receiveAmount.text =
                        NumberFormatter.formatWithSuffix(selectedProvider.tokenAmount, MathPrecision.MIDDLE)
                }

                is QuoteState.ErrorState -> {
                    resetQuoteDisplay()
                    viewBinding.buyButton.isEnabled = false
                    viewBinding.loading.visibility = GONE
                    // A positive amount with no quote shows the error label, while an amount of
                    // zero keeps the normal buy label on a disabled button.
                    viewBinding.buyButton.text = if (state.fiatAmount > 0) {
                        getString(R.string.buy_error)
                    } else {
                        getString(R.string.buy_button, state.token.code)
                    }

                    viewBinding.receiveAmount.text = ""
                }

                is QuoteState.LoadingState -> {
                    // While a quote loads the spinner replaces the button label and the button
                    // cannot be pressed.
                    resetQuoteDisplay()
                    viewBinding.buyButton.isEnabled = false
                    viewBinding.loading.visibility = VISIBLE
                    viewBinding.buyButton.text = ""
                    viewBinding.receiveAmount.text = ""
                }
            }
        }
    }

    /**
     * Listeners are registered in onCreate so that picker results sent under these keys reach the
     * view model even before the view is recreated; the keys must match the ones the pickers
     * answer with.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fiatRequestKey: String = "request_fiat_pick"
        listenForFragmentResult(fiatRequestKey, viewModel)
        val providerRequestKey: String = "REQUEST_PROVIDER"
        listenForFragmentResult(providerRequestKey, viewModel)
        viewModel.walletResultHandler.start()

        val walletSelected: String = "walletSelected"
        listenForFragmentResult(walletSelected, viewModel)
    }

    override fun onPause() {
        // Hides the keyboard before the fragment leaves the foreground, so it does not stay open
        // over the next screen.
        requireContext().hideKeyboard(viewBinding.amountInput)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard on the amount field every time the screen becomes active again.
        viewBinding.amountInput.showKeyboard()
    }
}
