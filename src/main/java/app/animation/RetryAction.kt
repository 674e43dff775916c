package app.animation

import kotlin.jvm.functions.Function0

class RetryAction(private val itemCollector: ItemCollector, private val layer: PeltedorLayerView) :
    Function0<Unit> {

    override fun invoke() {
        // Same call as ReloadAction, but for a PeltedorLayerView.
        ItemCollector.handleLayerResult(itemCollector, layer, true, 2)
    }

}
