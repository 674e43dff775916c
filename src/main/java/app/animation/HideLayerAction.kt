/*
 * Hides the owner's layer when invoked and always returns true.
 */
package app.animation

class HideLayerAction(private val owner: StoryLayerController) : Function0<Any> {

    override fun invoke(): Any {
        owner.setVisible(false)
        return true
    }
}
