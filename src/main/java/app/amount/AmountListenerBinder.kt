package app.amount

import app.swap2.AmountTextChangeHandler
import app.swap2.SwapFragmentHost

class AmountListenerBinder(private val target: Any) : Runnable {

    override fun run() {
        // Throws ClassCastException if target is not a SwapFragmentHost.
        val fragment = target as SwapFragmentHost
        fragment.binding.amountView.setOnAmountChangedListener(AmountTextChangeHandler(fragment))
    }
}
