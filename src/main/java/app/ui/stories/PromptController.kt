package app.ui.stories

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fentavio.peltedor.LikeStats
import com.fentavio.peltedor.StoryGroup

/**
 * The stories player's controller as its listeners use it: the player's view ([holder]), the story
 * group it plays, and the like button of a story page. Written from its callers (the stories'
 * click listeners), with only the members they call.
 */
class PromptController(val holder: View) {

    var storyGroup: StoryGroup? = null

    /** A story page's like button, the animation view shown over the player and its animator. */
    class Holder(val likeView: LikeView, val likeAnimationView: View, val likeAnimator: Animator, private val controller: PromptController) {

        /** The index of the story shown in the group, if any. */
        var storyIndex: Int? = null

        /** Puts the animation view over the player; an unlike takes it off again. */
        fun showLikeAnimationView() {
            if (likeAnimationView.parent == null) (controller.holder.parent as? ViewGroup)?.addView(likeAnimationView)
        }

        fun startLikeAnimation() = likeAnimator.start()

        fun setLikeSelected(selected: Boolean) {
            likeView.isSelected = selected
        }
    }

    /** The like button: whether the user likes the story, and the story's like counts. */
    class LikeView(context: Context) : ImageView(context) {
        var likeStatus = false
        var likeStats: LikeStats? = null
    }
}
