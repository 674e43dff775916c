/*
 * Connects the wallets fragment to the banner view model. onViewCreated must run first to set the
 * binding. It then observes bannerState for the view's lifecycle and routes each state to
 * BannerStateHandler, which calls back into animateTransition. Because binding is lateinit,
 * calling animateTransition before onViewCreated throws.
 */
package wallets.banner

import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Observer
import bannerstate.BannerState
import io.lanrerex.android.databinding.FragmentMainWalletsBinding
import io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment
import kotlin.jvm.internal.FunctionAdapter
import androidx.transition.AutoTransition as AnimationTransition
import androidx.transition.TransitionManager

internal class MainWalletsBannerController(
    val fragment: MainWalletsFragment,
    val viewModel: MainBannerViewModel
) {
    lateinit var binding: FragmentMainWalletsBinding

    /** Keeps the fragment's binding and draws the banner slot for each state while the view lives. */
    fun onViewCreated(binding: FragmentMainWalletsBinding) {
        this.binding = binding
        viewModel.bannerState.observe(fragment.viewLifecycleOwner, BannerStateObserver(BannerStateHandler(this)))
    }

    fun animateTransition() {
        val transition = AnimationTransition().apply {
            setInterpolator(AccelerateDecelerateInterpolator())
        }
        // Animates the next layout change under the swipe refresh layout, such as the banner
        // slot's children being swapped.
        TransitionManager.beginDelayedTransition(binding.swipeRefreshLayout, transition)
    }

    class BannerStateObserver(
        private val handler: (BannerState) -> Unit
    ) : Observer<BannerState>, FunctionAdapter {
        override fun onChanged(value: BannerState) {
            handler.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> {
            return handler
        }

        /**
         * Two observers are equal when both wrap the same handler, which fits hashCode using the
         * handler's hash.
         */
        override fun equals(other: Any?): Boolean {
            var flag = false
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return flag
            }
            flag = this.getFunctionDelegate() == other.getFunctionDelegate()
            return flag
        }

        override fun hashCode(): Int {
            return handler.hashCode()
        }
    }
}
