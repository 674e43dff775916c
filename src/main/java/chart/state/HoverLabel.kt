/*
 * Holds a hover text with its color integer and a subtext line.
 */
package chart.state

import androidx.annotation.ColorInt

data class HoverLabel(
    val hoverText: String,
    @ColorInt val hoverTextColor: Int,
    val hoverSubtext: String,
)
