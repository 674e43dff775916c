/*
 * Each invoke builds a new MomentsLikeStatusPrefs from the controller holder's context and returns
 * it as Any.
 */
package app.ui.stories

import app.prefs.MomentsLikeStatusPrefs
import kotlin.jvm.functions.Function0

class LikeStatusPrefsFactory(private val controller: PromptController): Function0<Any> {
    override fun invoke(): Any {
        return MomentsLikeStatusPrefs(controller.holder.context)
    }
}
