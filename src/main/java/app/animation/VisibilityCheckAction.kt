/*
 * Hides the owner's layer when invoked with true while its view is VISIBLE; false does nothing.
 */
package app.animation

import android.view.View

class VisibilityCheckAction(private val owner: StoryLayerController) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        if (visible) {
            if (owner.layerView.visibility == View.VISIBLE) owner.hideLayer()
        }
    }
}
