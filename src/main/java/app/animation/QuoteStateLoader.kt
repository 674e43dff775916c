/*
 * Invokable callback that asks AppUpdateRepository to update the stored layer, passing false and
 * 2.
 */
package app.animation

import kotlin.jvm.functions.Function0

class QuoteStateLoader(
    val controller: AppUpdateRepository,
    val layer: StoryLayer
) : Function0<Unit> {
    override fun invoke() {
        AppUpdateRepository.updateLayer(
            controller,
            layer,
            false,
            2
        )
    }
}
