/*
 * A no-argument callback that asks the layer to refresh the captured view each time it is invoked.
 */
package app.animation

class LayerUpdateAction(
    val layer: AppUpdateRepository,
    val update: LayerContentView,
) : Function0<Unit> {
    override fun invoke() {
        layer.refreshLayer(update)
    }
}
