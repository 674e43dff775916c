/*
 * Matches any ChartState item, whatever the list or position.
 */
package ui.delegates

import chart.state.ChartState

class ChartTypeMatcher: Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is ChartState
}
