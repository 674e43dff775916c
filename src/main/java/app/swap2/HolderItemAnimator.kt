/*
 * Animates RecyclerView adds and removals by sliding each item vertically by its own height while
 * fading it, except items holding a collapse_root view, which only wait out the duration. Each
 * animation reports completion through the base animator's add or remove listener. endAnimation
 * restores translation and alpha, so a cancelled animation leaves no partial state on a recycled
 * view.
 */
package app.swap2

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.R
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

class HolderItemAnimator : BaseItemAnimator() {

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        item.itemView.translationY = 0f
        item.itemView.translationX = 0f
        item.itemView.alpha = 1f
        super.endAnimation(item)
    }

    // Items with a collapse root are not slid; their add ends after the duration instead.
    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val findViewById = holder.itemView.findViewById<View?>(R.id.collapse_root)
        val duration = addDuration
        if (findViewById != null) {
            holder.itemView.animate().setDuration(duration).setListener(DefaultAddAnimatorListener(holder)).start()
            return
        }
        // Start one full height above the resting spot: a 120px row begins at translationY -120
        // and slides down to 0 while fading in.
        holder.itemView.translationY = -holder.itemView.height.toFloat()
        holder.itemView.alpha = 0f
        holder.itemView.animate()
            .translationY(0f)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(duration)
            .setListener(DefaultAddAnimatorListener(holder))
            .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val findViewById = holder.itemView.findViewById<View?>(R.id.collapse_root)
        val duration = removeDuration
        if (findViewById != null) {
            holder.itemView.animate().setDuration(duration).setListener(DefaultRemoveAnimatorListener(holder)).start()
            return
        }
        // Mirror of the add: accelerate upward by the item's height while fading to 0.
        holder.itemView.animate()
            .translationY(-holder.itemView.height.toFloat())
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(duration)
            .setListener(DefaultRemoveAnimatorListener(holder))
            .start()
    }
}
