/*
 * Installs each loaded animation into the owning QR drawable and plays it if animation is enabled,
 * then lays it out again; the shared flag lets only the first result count down the owner's load
 * latch.
 */
package app.prilerix

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import kotlin.jvm.internal.Ref

internal class AnimationLoadListener(
    private val owner: QrCodeDrawable,
    private val isFirstLoad: Ref.BooleanRef,
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        owner.lottie.apply {
            composition = result
            if (owner.animationEnabled) playAnimation()
        }
        if (isFirstLoad.element) {
            owner.loadLatch.countDown()
            isFirstLoad.element = false
        }
        owner.layoutLottie()
    }
}
