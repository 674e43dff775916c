/*
 * Wraps recognized text together with the Matrix held in value into a MatrixMapped.Text. With mode
 * 2, the constructor instead stores a minute-based TimedPool in value.
 */
package app.vision.metrics

import android.graphics.Matrix
import mapping.MatrixMapped
import pool.TimedPool
import tasks.TaskScheduler
import java.util.concurrent.TimeUnit

class MatrixTransform : Transformer<RecognizedText> {
    @JvmField
    var value: Any? = null

    constructor(mode: Int) {
        if (mode == 2) {
            val unit = TimeUnit.MINUTES
            value = TimedPool(TaskScheduler.instance, unit)
        }
    }

    constructor()

    override fun transform(text: RecognizedText): RecognizedText {
        // value must hold a Matrix here. Another type throws ClassCastException, and null throws
        // NullPointerException.
        val matrix = value as Matrix
        return MatrixMapped.Text(text, matrix)
    }
}
