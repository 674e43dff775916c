package app.prilerix

import app.ui.tasks.i_2
import app.ui.tasks.j0_2
import kotlin.jvm.internal.Ref

internal class AnimationLoadListener(
    private val owner: QrCodeDrawable,
    private val isFirstLoad: Ref.BooleanRef,
) : j0_2<i_2> {
    override fun onResult(result: i_2) {
        owner.lottie.apply {
            m(result)
            if (owner.animationEnabled) j()
        }
        // Only the first animation result counts toward loadLatch; later results just update the
        // animation.
        if (isFirstLoad.element) {
            owner.loadLatch.countDown()
            isFirstLoad.element = false
        }
        owner.layoutLottie()
    }
}
