/*
 * Wraps the seek holder's refresh so it can be posted or scheduled as a Runnable.
 */
package app.ui.stories

class StoryRunnable(private val holder: PromptController.SeekHolder): Runnable {
    override fun run() {
        holder.refresh()
    }
}
