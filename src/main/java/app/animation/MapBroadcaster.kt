/*
 * Pushes one fixed time value to every BitmapLayerView in a map and ignores the keys.
 */
package app.animation

import kotlin.jvm.functions.Function1

class MapBroadcaster(private val time: Long) : Function1<Map<*, BitmapLayerView>, Unit> {

    override fun invoke(p1: Map<*, BitmapLayerView>) {
        p1.values.forEach {
            it.updateTime(time)
        }
    }

}
