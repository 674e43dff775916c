/*
 * Runnable that calls the layer view's load-fail callback, casting the stored View back to
 * PeltedorLayerView.
 */
package app.animation

import android.view.View

class LoadFailRunner(target: PeltedorLayerView) : Runnable {

    private val target: View = target

    override fun run() {
        val view = target as PeltedorLayerView
        view.onLayerLoadFail.invoke()
    }
}
