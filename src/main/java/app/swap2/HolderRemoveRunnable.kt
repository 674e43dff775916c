/*
 * Runnable that, when run, hands its holder to the animator's g.
 */
package app.swap2

import androidx.recyclerview.widget.RecyclerView

class HolderRemoveRunnable(
    private val animator: HolderItemAnimator,
    private val holder: RecyclerView.ViewHolder
) : Runnable {

    override fun run() {
        animator.g(holder)
    }
}
