/*
 * A one-shot listener. When the view attaches, it registers the owner as a draw listener if the
 * observer is alive, then removes itself.
 */
package app.util4

import android.view.View

class ViewAttachListener(
    private val owner: ViewDrawListener
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (owner.view.viewTreeObserver.isAlive)
            owner.view.viewTreeObserver.addOnDrawListener(owner)
        owner.view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
