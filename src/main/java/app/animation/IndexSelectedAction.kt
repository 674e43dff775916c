/*
 * Turns an index callback into a selectOption call on the fixed item, passing true each time.
 */
package app.animation

class IndexSelectedAction(
    val layer: AppUpdateRepository,
    val item: SelectableLayerView,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        layer.selectOption(item, index, true)
    }
}
