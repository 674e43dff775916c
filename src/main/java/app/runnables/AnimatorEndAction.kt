/*
 * Runnable whose kind picks the action: kind 0 hands a MappingEntry to the callback's mapper, and
 * any other kind passes a ViewHolder to g on a HolderItemAnimator; both casts are unchecked.
 */
package app.runnables

import androidx.recyclerview.widget.RecyclerView
import app.swap2.HolderItemAnimator
import mapping.MappingEntry

internal class AnimatorEndAction(private val kind: Int, @JvmField val target: Any, @JvmField val argument: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val callback = target as TokenMapperImpl.Callback
                val holder = argument as MappingEntry
                // empty block: only acquires and releases the entry's lock
                synchronized(holder) {}
                // Reached only once the entry's monitor is free, so processing waits for any
                // thread still holding it.
                callback.mapper.process(holder)
            }
            else -> {
                val this_ = target as HolderItemAnimator
                val holder = argument as RecyclerView.ViewHolder
                this_.g(holder)
            }
        }
    }
}
