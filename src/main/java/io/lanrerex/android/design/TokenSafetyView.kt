/*
 * Shows one row with a token's safety status: the text color and a verified icon depend on the
 * state, next to a series of token-list logos or an info button, and a message text. setInfo does
 * all of this from one TokenSafetyInfo. The constructor inflates and binds the layout, adds a
 * ripple foreground and uses the same padding on all sides.
 */
package io.lanrerex.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ViewTokenSafetyBinding
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.tokens.api.model.TokenDetailsSafetyState

class TokenSafetyView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val binding: ViewTokenSafetyBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_token_safety, this)
        binding = ViewTokenSafetyBinding.bind(this)

        // The ripple is drawn as a foreground, so it shows over the inflated content when the row
        // is pressed.
        foreground  = context.getTintedDrawable(R.drawable.bkg_ripple_rect, null)
        gravity = Gravity.CENTER_VERTICAL
        context.getDimension2(R.dimen.space_16).toInt().also { padding ->
            setPadding(padding,padding,padding,padding)
        }
    }

    fun setRootClickListener(clickListener: () -> Unit) {
        binding.root.setOnClickListener { clickListener() }
    }

    fun setInfo(info: TokenSafetyInfo) {
        val context = context
        // Any other state leaves the text color and icon as they were, so a reused view keeps the
        // previous look.
        when (info.state) {
            TokenDetailsSafetyState.SAFE -> {
                binding.tokenListText.setTextColor(
                    context.resolveThemeColor(R.attr.static_brand)
                )
                binding.tokenListVerifiedIcon.setImageResource(R.drawable.ic_verified_24)
            }
            TokenDetailsSafetyState.WARNING -> {
                binding.tokenListText.setTextColor(
                    context.resolveThemeColor(R.attr.text_icons_warning)
                )
                binding.tokenListVerifiedIcon.setImageResource(R.drawable.ic_verified_warning_24)
            }
            TokenDetailsSafetyState.UNSAFE -> {
                binding.tokenListText.setTextColor(
                    context.resolveThemeColor(R.attr.text_icons_error)
                )
                binding.tokenListVerifiedIcon.setImageResource(R.drawable.ic_verified_unsafe_24)
            }
            else -> {
                //No-op
            }
        }

        // The logos are set even for UNSAFE, where the series is hidden just below.
        binding.tokenListsSeries.setImageList(info.images.map { Image.ofUrl(it.logoUrl) })

        // UNSAFE shows the info button and hides the logos; every other state does the opposite.
        binding.infoButton.isVisible = info.state == TokenDetailsSafetyState.UNSAFE
        binding.tokenListsSeries.isVisible = info.state != TokenDetailsSafetyState.UNSAFE

        // UNSAFE gets a fixed message. Otherwise a count of exactly 1 uses the singular string,
        // and any other count, including 0, uses the plural string with the count inserted: a
        // count of 3 passes 3.
        val text = if (info.state == TokenDetailsSafetyState.UNSAFE) {
            context.getString(R.string.text_custom_token_unsafe)
        } else {
            if (info.count != 1) {
                context.getString(R.string.text_custom_token_verified_count_plural, info.count)
            } else {
                context.getString(R.string.text_custom_token_verified_count_singular)
            }
        }

        binding.tokenListText.setText(text)
    }

    /**
     * count drives only the text and images drive only the logos, so the two need not match.
     */
    class TokenSafetyInfo(
        val state: TokenDetailsSafetyState,
        val images: List<TokenImage>,
        val count: Int)
}
