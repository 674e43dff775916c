package app.swap2

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.h_2
import delayed.DelayedAddRunnable
import enter.AddEndAction
import io.lanrerex.android.R
import leave.RemoveEndAction

class HolderItemAnimator : h_2() {

    /**
     * Resets translation and alpha so a recycled view does not keep a partial slide or fade from a
     * cancelled animation.
     */
    override fun h(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        item.itemView.translationY = 0f
        item.itemView.translationX = 0f
        item.itemView.alpha = 1f
        super.h(item)
    }

    // Items with a collapse root are not slid; their end action is posted after the duration instead.
    override fun l(holder: RecyclerView.ViewHolder) {
        // Collapsible rows animate their own height, so sliding them here would fight that
        // animation.
        val findViewById = holder.itemView.findViewById<View?>(R.id.collapse_root)
        val duration = c
        if (findViewById != null) {
            holder.itemView.postDelayed(DelayedAddRunnable(1, this, holder), duration)
            return
        }
        // Starts one full row height above its slot and invisible, then slides down and fades in;
        // a 120px row moves from -120 to 0.
        holder.itemView.translationY = -holder.itemView.height.toFloat()
        holder.itemView.alpha = 0f
        holder.itemView.animate()
            .translationY(0f)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(duration)
            .withEndAction(AddEndAction(3, this, holder))
            .start()
    }

    override fun n(holder: RecyclerView.ViewHolder) {
        val findViewById = holder.itemView.findViewById<View?>(R.id.collapse_root)
        // Removal uses its own duration, which may differ from the add duration.
        val duration = d_4
        if (findViewById != null) {
            holder.itemView.postDelayed(HolderRemoveRunnable(this, holder), duration)
            return
        }
        // Mirrors the add animation: slides up by the row height while fading out, accelerating
        // toward the end.
        holder.itemView.animate()
            .translationY(-holder.itemView.height.toFloat())
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(duration)
            .withEndAction(RemoveEndAction(1, this, holder))
            .start()
    }
}
