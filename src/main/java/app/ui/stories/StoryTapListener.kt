/*
 * Type 0 shows and starts the like animation and marks the like icon visible and selected, without
 * changing the like status. Any other type calls the target ItemClickListener.
 */
package app.ui.stories

import android.view.View
import app.ui.click.ItemClickListener

class StoryTapListener(private val type: Int, private val target: Any): View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val holder = target as PromptController.Holder
                holder.showLikeAnimationView()
                holder.startLikeAnimation()
                holder.setLikeIconVisible(true)
                holder.setLikeSelected(true)
            }
            else -> {
                val clickListener = target as ItemClickListener
                clickListener.onClick()
            }
        }
    }
}
