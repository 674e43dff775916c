package app.animation

import kotlin.jvm.functions.Function0

/**
 * kind 0 requires layer to be a BasicLayerView, otherwise a PeltedorLayerView. A mismatch throws
 * ClassCastException.
 */
internal class ScheduledAction(
    private val itemCollector: ItemCollector,
    private val layer: BitmapLayerView,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> ItemCollector.handleLayerResult(itemCollector, layer as BasicLayerView, null, 6)
            else -> ItemCollector.handleLayerResult(itemCollector, layer as PeltedorLayerView, false, 2)
        }
    }

}
