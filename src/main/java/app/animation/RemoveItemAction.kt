/*
 * Removes a tracked layer view by item id. It fades the view to transparent over 400 ms, with a
 * listener built from the owner and the view.
 */
package app.animation

import app.layout.PeltedorLayerItem

class RemoveItemAction(
    private val item: PeltedorLayerItem,
    private val owner: AppUpdateRepository
) : Function1<Any?, Unit> {

    override fun invoke(trackedLayerItems: Any?) {
        val items = trackedLayerItems as MutableMap<Any?, Any?>
        val view = items[item.id] as BaseLayerView?
        if (view != null) {
            val disappearAnimatorListener = ViewRemoveListener(owner, view)
            view.animate()
                .alpha(0f)
                .setDuration(400L)
                .setListener(disappearAnimatorListener)
        }
        // The entry is removed right away, even when no view was found or while the fade is still
        // running.
        items.remove(item.id)
    }
}
