/*
 * Draws the wallets banner slot for each observed banner state. A ReviewRequest shows the review
 * banner and Highlights shows the highlights banner. Each reuses the slot's first child when its
 * tag marks it as that banner's binding class; otherwise it clears the slot and inflates a new
 * banner tagged with that class. Any other state empties a non-empty slot. Each change to the slot
 * goes through the controller's animated transition.
 */
package wallets.banner

import android.view.View
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.databinding.ItemAppReviewRequestBannerBinding
import io.lanrerex.android.databinding.ItemPortfolioHighlightsBannerBinding
import io.lanrerex.android.R
import app.util4.RoundedOutlineProvider
import app.common.ext.setClickListener
import app.common.ext.getDimension2
import bannerstate.BannerState
import bannerstate.ReviewRequest
import listeners.ViewClickListener
import actions.ReviewButtonClickListener

internal class BannerStateHandler(
    private val controller: MainWalletsBannerController
) : Function1<BannerState, Unit> {
    override fun invoke(state: BannerState) {
        with(controller) {
            val port = binding.mainWalletsBanner
            if (state is ReviewRequest)
                with(viewModel) {
                    // The tag holds the binding class, set at inflation below, so a child of
                    // another kind gives null and is replaced rather than rebound.
                    val child = port.getChildAt(0)?.takeIf { it.tag == ItemAppReviewRequestBannerBinding::class.java }
                    val binding = if (child == null) {
                        port.removeAllViews()
                        // Tracked only when the review banner is freshly inflated, not when an
                        // existing one is rebound for a new state.
                        analyticsTracker.track(AnalyticsEvent.ScreenView(AnalyticsEvent.Screen.Account))
                        val inflater = fragment.layoutInflater
                        ItemAppReviewRequestBannerBinding.inflate(inflater, port, true)
                            .also { it.root.tag = ItemAppReviewRequestBannerBinding::class.java }
                    } else {
                        ItemAppReviewRequestBannerBinding.bind(child)
                    }
                    val closeIcon = binding.closeIcon
                    // True only when the toggle reference, its config and the dismissed flag are
                    // all present and dismissed is false; any null hides the icon.
                    val settings = featureToggleRef.get()?.config?.dismissed?.not() == true
                    // INVISIBLE keeps the icon's space in the layout.
                    closeIcon.visibility = if (settings) View.VISIBLE else View.INVISIBLE
                    closeIcon.setClickListener(ReviewBannerCloseClickHandler(this))

                    val negativeButton = binding.negativeButton

                    negativeButton.setClickListener(NegativeReviewClickHandler(this))

                    binding.positiveButton.run {
                        setOnClickListener(ReviewButtonClickListener(3, controller))
                        setText(state.positiveText)
                    }
                    // Texts are reapplied on every call, so a rebound banner shows the new state's
                    // wording.
                    negativeButton.setText(state.negativeText)
                    binding.title.setText(state.title)
                    animateTransition()
                }
            else if (state is BannerState.Highlights) {
                with(viewModel) {
                    val child = port.getChildAt(0)?.takeIf { it.tag == ItemPortfolioHighlightsBannerBinding::class.java }
                    // Only an existing highlights banner child is rebound; any other child is
                    // removed and a highlights banner is inflated in its place.
                    val binding = if (child != null) {
                        ItemPortfolioHighlightsBannerBinding.bind(child)
                    } else {
                        val inflater = fragment.layoutInflater
                        port.removeAllViews()
                        ItemPortfolioHighlightsBannerBinding.inflate(inflater, port, true)
                            .also { it.root.tag = ItemPortfolioHighlightsBannerBinding::class.java }
                    }
                    val background = binding.background
                    // Without clipping, the rounded outline below would not cut the background's
                    // corners.
                    background.clipToOutline = true
                    val context = binding.root.context
                    val dimension = context.getDimension2(R.dimen.space_16)
                    background.outlineProvider = RoundedOutlineProvider(dimension, true)

                    val dismissListener = BannerDismissListener(controller)
                    binding.closeIcon.setOnClickListener(dismissListener)

                    binding.root.setOnClickListener(ViewClickListener(3, controller))

                    animateTransition()
                }
            } else if (port.childCount != 0) {
                port.removeAllViews()
                animateTransition()
            }
        }
    }
}
