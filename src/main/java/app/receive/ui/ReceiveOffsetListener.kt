/*
 * Holds the request page of the receive list. It inflates the request layout, shows a
 * RequestPageItem's token, amounts and currency, and sends clicks on the share button, the token
 * row and the second amount to RequestActions. It also keeps the share button above the system
 * bars and the keyboard through window insets. The adapter can push the amount label down by a
 * given offset.
 */
package app.receive.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import app.common.ext.getDimension2
import app.common.ext.loadTokenLogo
import app.common.ext.setMargins
import app.input.DecimalInputFilter
import app.ui.adapter.BindingViewHolder
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.feature.receive.impl.databinding.PageRequestBinding

class ReceiveOffsetListener(parent: ViewGroup, internal val callback: RequestActions) :
    BindingViewHolder<Any, PageRequestBinding>(
        PageRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ),
    View.OnClickListener
{
    init {
        with(binding) {
            // The holder itself is the insets listener; onApplyWindowInsets below sets the share
            // button's bottom margin.
            ViewCompat.setOnApplyWindowInsetsListener(root, this@ReceiveOffsetListener)
            // request insets now, or once the view gets attached
            root.doOnAttach { ViewCompat.requestApplyInsets(it) }
            shareButton.setOnClickListener(this@ReceiveOffsetListener)
            tokenLayout.setOnClickListener(this@ReceiveOffsetListener)
            secondAmountText.setOnClickListener(this@ReceiveOffsetListener)
            amountEditText.addTextChangedListener(AmountTextWatcher(this@ReceiveOffsetListener))
        }
    }

    // The label's top margin becomes the given offset plus the space_24 dimension;
    // ReceiveScreenState passes its bottomInset here on every bind.
    fun setAmountLabelTopMargin(topMargin: Int) {
        with(binding) {
            val offset = context.getDimension2(R.dimen.space_24).toInt()
            amountLabel.setMargins(top = topMargin + offset)
        }
    }

    override fun bindItem(item: Any) {
        // Any item other than a RequestPageItem throws a ClassCastException here; the adapter
        // sends only view type 1 items to this holder.
        item as RequestPageItem
        this.item = item
        with(binding) {
            val rawToken = item.rawToken
            // With a null token, the logo, code and name views keep whatever they showed before,
            // since nothing clears them.
            if (rawToken != null) {
                tokenImage.loadTokenLogo(
                    TokenImage(rawToken.logoURI, rawToken.address, rawToken.symbol)
                )
                val symbol = rawToken.symbol
                tokenCodeText.text = symbol
                tokenNameText.text = rawToken.name
            }
            // replace the decimals filter only when the decimals change
            val filters = amountEditText.filters
            val decimalsFilters = filters.filterIsInstance<DecimalInputFilter>()
            // A field without a DecimalInputFilter counts as 0 decimals. Example: a field filtered
            // to 6 decimals, bound with amountDecimals 18, gets a single new filter for 18. Any
            // other filters on the field go away with the old array.
            val currentDecimals = decimalsFilters.firstOrNull()?.decimals ?: 0
            if (currentDecimals != item.amountDecimals) {
                amountEditText.filters = arrayOf(DecimalInputFilter(item.amountDecimals))
            }
            // set the input value if necessary
            val currentString = amountEditText.text.toString()
            // Skipping equal text keeps the user's cursor where it was. A null firstAmount never
            // equals the field's string, so it clears the field on every bind.
            if (item.firstAmount != currentString) {
                amountEditText.setText(item.firstAmount)
                // move to end
                if (item.firstAmount != null) {
                    try {
                        amountEditText.setSelection(item.firstAmount.length)
                    } catch (e: Exception) {
                    }
                }
            }
            // display the second amount
            secondAmountText.apply { text = item.secondAmount; requestLayout() }
            // no currency means the text should be hidden
            amountCurrencyText.apply {
                text = item.currency
                visibility = if (item.currency == null) View.GONE else View.VISIBLE
            }
        }
    }

    // Clicks on any other view are ignored; each handled view was registered in init.
    override fun onClick(v: View) {
        with(binding) {
            when (v) {
                shareButton -> callback.onShareLinkClicked()
                tokenLayout -> callback.onTokenClicked()
                secondAmountText -> callback.onReverseClicked()
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // system bars and keyboard insets
        val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        val keyboardShown = insets.isVisible(WindowInsetsCompat.Type.ime())
        // The gap under the share button shrinks from space_16 to space_8 while the keyboard is
        // visible.
        val spaceRes = if (keyboardShown) R.dimen.space_8 else R.dimen.space_16
        val spaceBottom = context.getDimension2(spaceRes).toInt()
        val shareButton = binding.shareButton
        shareButton.setMargins(bottom = barsInsets.bottom + spaceBottom)
        // The insets are returned as they came in, so child views still receive them.
        return insets
    }

    // Implemented through ReceiveScreenState.ReceiveCallback; onClick calls the last three methods
    // directly.
    interface RequestActions {
        fun onAmountChanged(amount: String?)
        fun onShareLinkClicked()
        fun onReverseClicked()
        fun onTokenClicked()
    }
}
