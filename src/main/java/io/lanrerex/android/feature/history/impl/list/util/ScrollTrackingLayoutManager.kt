/*
 * After each layout pass, stores every attached child's height under its adapter position in the
 * controller's scroll listener map. This gives that listener heights for rows that have since
 * scrolled off screen.
 */
package io.lanrerex.android.feature.history.impl.list.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollTrackingLayoutManager(private val controller: HistoryRecyclerViewScrollController) :
    LinearLayoutManager(controller.binding.root.context) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        controller.scrollListener.run {
            for (index in 0 until childCount) {
                getChildAt(index)?.run {
                    positionMap[getPosition(this)] = height
                }
            }
        }
    }
}
