/*
 * Handles a click by type: type 0 toggles playback through the controller, and any other type
 * passes the target and the extra string to ActionHandler.handle.
 */
package app.ui.stories

import android.view.View
import app.ui.actions.ActionHandler

class PauseResumeListener(private val type: Int, private val target: Any, private val extra: Any): View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val seekHolder = target as PromptController.SeekHolder
                val controller = extra as PromptController

                // A selected play/pause button calls onUserResume and an unselected one calls
                // onUserPause; the button's selection is not changed here.
                val playerAction: () -> Unit = if (seekHolder.binding.playPauseButton.isSelected) controller.onUserResume
                else controller.onUserPause
                playerAction.invoke()
            }
            else -> ActionHandler.handle(target as ActionHandler, extra as String)
        }
    }
}
