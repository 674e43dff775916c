package chart.state

import app.diff.ItemDiffer

abstract class ChartState : ItemDiffer {

    /**
     * Subclasses without their own override compare by data-class equality.
     */
    override fun areContentsTheSame(other: Any?): Boolean = this == other

    // Every chart state stands for the same list item.
    final override fun areItemTheSame(other: Any?): Boolean = other === this || other is ChartState

    /**
     * No partial-change payload, so any content difference rebinds the whole item.
     */
    final override fun getChangePayload(other: Any?): Any? = null
}
