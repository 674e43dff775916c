/*
 * Renders a fusion order point as its delay and coefficient joined by a colon.
 */
package fusion.order

import io.lanrerex.android.data.fusion.api.model.FusionOrderPoint

class OrderPointFormatter : (FusionOrderPoint) -> String {

    override fun invoke(point: FusionOrderPoint): String {
        // A point with delay 3 and coefficient 7 becomes "3:7".
        return "${point.delay}:${point.coefficient}"
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val FORMATTER = OrderPointFormatter()
    }
}
