/*
 * Forwards the clicked story, with the view, to peltedorListener; nothing happens while it is
 * null.
 */
package peltedor.view.listeners

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.PeltedorView

internal class StoryActionListener(private val view: PeltedorView) : (Story) -> Unit {
    override fun invoke(story: Story) {
        view.peltedorListener?.peltedorActionClicked(view, story)
    }
}
