/*
 * Recolors the receive screen's back button and toolbar title as the user swipes its pager. The
 * colors blend from a white theme color on page 0 to the main text color on page 1. It also
 * records an analytics event when a page is selected. Both colors are resolved at construction and
 * resolved again whenever a drag starts. While scrolling, onPageScrolled blends the pair, and when
 * scrolling settles, onPageScrollStateChanged snaps to the exact attribute of the current page.
 * The bars' inversion is changed only when the blend crosses its halfway mark.
 */
package io.lanrerex.android.feature.receive.impl

import android.graphics.PorterDuff
import androidx.core.graphics.ColorUtils
import androidx.viewpager2.widget.ViewPager2
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import app.util4.CrashReporter
import app.theme2.ThemeTinter.isLightTheme
import app.theme2.tintImage

internal class ReceiveTabPageListener(
    private val fragment: ReceiveRequestFragment
) : ViewPager2.OnPageChangeCallback() {

    private var startColor = 0
    private var endColor = 0

    /**
     * Records which side of 0.5 the last ratio fell on, so the bars delegate is updated only when
     * that side changes.
     */
    private var inFirstHalf = false

    init {
        loadColors()
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                // Page 0 gets the static white color and any other page the main text color,
                // matching the two ends of the blend.
                val isFirstColor = fragment.binding.viewPager.currentItem == 0
                val color = if (isFirstColor) R.attr.static_white else R.attr.text_icons_main
                fragment.binding.backButton.tintImage(color)
                fragment.binding.toolbar.setTitleColorAttrRes(color)
                fragment.binding.toolbar.setTitleDrawableColor(fragment.requireContext().resolveThemeColor(color))
                fragment.updateToolbarState()
            }
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                loadColors()
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // A settled second page reports a zero offset, so treat it as fully scrolled
        val ratio = if (positionOffset == 0f && position == 1) 1f else positionOffset
        val middleColor = ColorUtils.blendARGB(startColor, endColor, ratio)

        fragment.binding.backButton.setColorFilter(
            middleColor,
            PorterDuff.Mode.SRC_ATOP,
        )
        fragment.binding.toolbar.setTitleColor(middleColor)
        fragment.binding.toolbar.setTitleDrawableColor(middleColor)

        // For example, a ratio of 0.3 counts as the first half and leaves the bars uninverted,
        // while 0.7 inverts them only in a light theme.
        val newInFirstHalf = ratio < 0.5f
        if (inFirstHalf != newInFirstHalf) {
            fragment.barsDelegate.isInvertedForDefaultBarsTheme = if (newInFirstHalf) false else isLightTheme()
            inFirstHalf = newInFirstHalf
        }
    }

    override fun onPageSelected(position: Int) {
        fragment.binding.tabSelectorView.setActiveButton(position)
        val viewModel = fragment.receiveViewModel
        val address = viewModel.settingsRepository.currentWalletAddress
        if (address != null) {
            val wallet = viewModel.walletsRepository.getWallet(address)
            if (wallet != null) {
                // Base codes 0, 1, 3 and 4 map to named wallet types; any other value, including
                // 2, is reported as Address.
                val walletType = when (wallet.base) {
                    0 -> AnalyticsEvent.WalletType.Bip32
                    1 -> AnalyticsEvent.WalletType.PrivateKey
                    3 -> AnalyticsEvent.WalletType.LedgerNanoX
                    4 -> AnalyticsEvent.WalletType.RalvaVik1inch
                    else -> AnalyticsEvent.WalletType.Address
                }
                val analytics = viewModel.analytics
                when (position) {
                    0 -> analytics.track(AnalyticsEvent.ReceiveTabSelected(walletType))
                    1 -> analytics.track(AnalyticsEvent.RequestTabSelected)
                    else -> CrashReporter.logError("Ping smbd to add analytics event here")
                }
            }
        }
        fragment.barsDelegate.isInvertedForDefaultBarsTheme = if (position == 0) false else isLightTheme()
    }

    private fun loadColors() {
        startColor = fragment.requireContext().resolveThemeColor(R.attr.static_white)
        endColor = fragment.requireContext().resolveThemeColor(R.attr.text_icons_main)
    }
}
