/*
 * Turns seek bar drags into controller seeks. It brackets each drag with onUserSeekStarted and
 * onUserSeekEnded and flags the seek holder while the user drags.
 */
package app.ui.stories

import android.widget.SeekBar

class SeekBarChangeListener(private val controller: PromptController, private val seekHolder: PromptController.SeekHolder): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        controller.onUserSeekStarted()
        seekHolder.isUserSeeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar == null) return
        val story = controller.story ?: return

        // Progress is read as a percent of the story duration, so 50 on a duration of 20000 gives
        // 50 * 0.01 * 20000 = 10000. With no story, the end callback and the flag reset are
        // skipped.
        controller.onUserSeek((seekBar.progress * 0.01 * story.duration).toLong())
        controller.onUserSeekEnded()
        seekHolder.isUserSeeking = false
    }
}
