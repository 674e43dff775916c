/*
 * Each invoke creates a new ImageBuilder from the controller holder's context and config.
 */
package app.ui.stories

import kotlin.jvm.functions.Function0

class StoryPlayerFactory(private val controller: PromptController): Function0<Any> {
    override fun invoke(): Any {
        return ImageBuilder(controller.holder.context, controller.config)
    }
}
