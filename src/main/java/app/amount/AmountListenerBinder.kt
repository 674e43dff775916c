package app.amount

import app.swap2.AmountTextChangeHandler
import app.swap2.SwapController

class AmountListenerBinder(private val target: Any) : Runnable {

    override fun run() {
        // Throws ClassCastException if target is not a SwapController.
        val fragment = target as SwapController
        fragment.binding.fromAlroNix.setOnAmountChangedListener(AmountTextChangeHandler(fragment))
    }
}
