/*
 * Orders detected barcodes by the Manhattan distance of their bounding-box centres from a target
 * point, nearest first.
 */
package app.qrscanner

import app.barcode.DetectedBarcode
import kotlin.math.abs

private class ScanPointDistanceComparator<T>(

    private val targetX: Float,
    private val targetY: Float,

) : Comparator<DetectedBarcode> {

    override fun compare(o1: DetectedBarcode, o2: DetectedBarcode): Int {
        // For target (100,100), centre (110,90) gives 20 and centre (100,130) gives 30, so the
        // first sorts ahead. A null bounding box throws.
        val distance1 = abs(o1.boundingBox!!.centerX() - targetX) + abs(o1.boundingBox!!.centerY() - targetY)
        val distance2 = abs(o2.boundingBox!!.centerX() - targetX) + abs(o2.boundingBox!!.centerY() - targetY)

        return compareValues(distance1, distance2)
    }

}
