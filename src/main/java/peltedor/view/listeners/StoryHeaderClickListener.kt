/*
 * Reports a header click to peltedorMomentsListener; the group and the story may be null, and
 * nothing happens while the listener is null.
 */
package peltedor.view.listeners

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.PeltedorView

internal class StoryHeaderClickListener(private val view: PeltedorView) : (StoryGroup?, Story?) -> Unit {
    override fun invoke(storyGroup: StoryGroup?, story: Story?) {
        view.peltedorMomentsListener?.storyHeaderClicked(view, storyGroup, story)
    }
}
