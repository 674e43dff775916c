package io.lanrerex.android.feature.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import app.common.ext.getActionBarSize
import app.common.ext.getDimension2
import app.common.ext.loadPlaceholderImage
import app.common.ext.resolveThemeColor
import app.common.ext.setDrawableWithTint
import app.common.ext.setThrottledClickListener
import io.lanrerex.android.R
import io.lanrerex.android.feature.toolbar.databinding.ViewNetworkWalletToolbarBinding
import kotlin.math.min
import app.analytics3.ToolbarState
import app.util4.RoundedOutlineProvider

/**
 * Toolbar showing the network selector on one side and the wallet cover, short address and action
 * button on the other. It sizes itself to the action bar height unless given an exact height.
 */
class NetworkWalletToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding = ViewNetworkWalletToolbarBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        // Keeps any background set in the layout XML and only falls back to the theme's main
        // background color.
        if (background == null) {
            setBackgroundColor(context.resolveThemeColor(R.attr.bg_main))
        }

        // Round corners of wallet cover.
        binding.walletImage.apply {
            // Clipping is required for the rounded outline to cut the image; without it the
            // outline provider only affects shadows.
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(context.getDimension2(R.dimen.space_8), true)
        }
    }

    /**
     * Limits the height of this toolbar to the action bar size plus the vertical padding
     * unless an exact height is requested.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureHeightSpec = heightMeasureSpec
        val heightMode = MeasureSpec.getMode(measureHeightSpec)
        // Padding is added so content keeps the full action bar height, e.g. a 56px bar with 8px
        // top and bottom padding gives 72px.
        val actionBarSize = getActionBarSize(context) + paddingTop + paddingBottom
        // EXACTLY is left untouched, so an explicit height from the parent is honored even if it
        // exceeds the action bar size.
        when (heightMode) {
            // The parent's maximum still wins when it is smaller, so the toolbar shrinks instead
            // of overflowing; the result is made exact so children measure against a fixed height.
            MeasureSpec.AT_MOST -> {
                measureHeightSpec =
                    MeasureSpec.makeMeasureSpec(
                        min(MeasureSpec.getSize(heightMeasureSpec), actionBarSize),
                        MeasureSpec.EXACTLY
                    )
            }

            MeasureSpec.UNSPECIFIED -> {
                // Without a height constraint, use the action bar height.
                measureHeightSpec = MeasureSpec.makeMeasureSpec(
                    actionBarSize, MeasureSpec.EXACTLY
                )
            }
        }
        super.onMeasure(widthMeasureSpec, measureHeightSpec)
    }

    /**
     * Sets a click listener for the action button.
     *
     * @param clickListener A lambda function that will be executed when the button is clicked.
     */
    fun setActionButtonClickListener(clickListener: () -> Unit) {
        // Wrapped in a throttled listener so rapid taps do not fire the callback several times.
        binding.actionButton.setThrottledClickListener {
            clickListener.invoke()
        }
    }

    /**
     * Sets the visibility of the chevron icon on the network title.
     */
    fun setChevronVisible(isVisible: Boolean) {
        binding.networkTitle.setDrawableWithTint(
            Gravity.END,
            if (isVisible) R.drawable.ic_arrow_down_8 else null,
            null
        )
    }

    /**
     * Sets a click listener for the network layout.
     *
     * @param clickListener A lambda function that will be executed when the network layout is clicked.
     */
    fun setNetworkClickListener(clickListener: () -> Unit) {
        binding.networkLayout.setThrottledClickListener {
            clickListener.invoke()
        }
    }

    /**
     * Configures the visual state of the toolbar based on the provided [ToolbarState].
     * Updates the wallet cover, the visibility of the network views, the network name,
     * the network icon and the chevron.
     */
    fun setState(state: ToolbarState) {
        // The wallet cover is handled first; network views below are updated regardless of wallet
        // state.
        setWalletCover(state)

        val showDropdown = state.showDropdown
        binding.networkImage.isVisible = showDropdown
        binding.networkTitle.isVisible = showDropdown
        val networkName = state.networkName
        binding.networkTitle.text = networkName
        // Set even when the network views are hidden, so they are already correct when shown
        // again.
        binding.networkImage.setImageResource(state.networkIconRes)

        // The chevron follows the name rather than showDropdown, so an empty name hides it even
        // when the dropdown is shown.
        setChevronVisible(isVisible = networkName.isNotEmpty())
    }

    /**
     * Updates the wallet cover based on the provided state.
     * If both the wallet cover and address are null, the wallet information will be hidden.
     * Otherwise, the wallet information will be displayed.
     */
    private fun setWalletCover(state: ToolbarState) {
        val cover = state.cover
        val address = state.shortAddress
        // Wallet views are hidden together only when both values are null; either one alone shows
        // all three views.
        if (cover == null && address == null) {
            binding.walletAddress.isVisible = false
            binding.walletImage.isVisible = false
            binding.walletButton.isVisible = false
            return
        }

        binding.walletAddress.isVisible = true
        binding.walletImage.isVisible = true
        binding.walletButton.isVisible = true

        // Update wallet address and cover
        binding.walletAddress.text = address
        if (cover == null) {
            // Clears a previously loaded cover so a stale image is not shown for a wallet without
            // one.
            binding.walletImage.setImageDrawable(null)
        } else {
            binding.walletImage.loadPlaceholderImage(
                resId1 = cover.backgroundResId,
                resId2 = cover.foregroundResId,
                placeholderId = cover.backgroundPlaceholderResId
            )
        }
    }

    /**
     * Sets a click listener for the wallet button.
     *
     * @param clickListener A lambda function that will be executed when the button is clicked.
     */
    fun setWalletClickListener(clickListener: () -> Unit) {
        binding.walletButton.setThrottledClickListener {
            clickListener.invoke()
        }
    }

    fun setActionButtonImageRes(@DrawableRes resId: Int) {
        binding.actionButton.setImageResource(resId)
    }

    fun setNetworkClickable(isClickable: Boolean) {
        // Only toggles clickability; a listener set earlier stays attached and fires again once
        // re-enabled.
        binding.networkLayout.isClickable = isClickable
    }

    fun setTitleColor(@ColorInt colorInt: Int) {
        binding.networkTitle.setTextColor(colorInt)
        binding.walletAddress.setTextColor(colorInt)
    }

    fun setTitleColorAttrRes(@AttrRes colorAttr: Int) {
        setTitleColor(context.resolveThemeColor(colorAttr))
    }

    fun setTitleDrawableColor(@ColorInt colorInt: Int) {
        // Applies to all compound drawables of the title, including the chevron added in
        // setChevronVisible.
        binding.networkTitle.compoundDrawableTintList = ColorStateList.valueOf(colorInt)
    }
}
