package app.animation

import android.animation.TypeEvaluator
import android.graphics.Matrix

/**
 * Written from its caller (the image viewer's fade): the matrix between [evaluate]'s two
 * matrices at a fraction, value by value; the result is one matrix reused between calls.
 */
class MatrixEvaluator : TypeEvaluator<Matrix> {

    private val startValues = FloatArray(9)
    private val endValues = FloatArray(9)
    private val result = Matrix()

    override fun evaluate(fraction: Float, startValue: Matrix, endValue: Matrix): Matrix {
        startValue.getValues(startValues)
        endValue.getValues(endValues)
        for (i in 0 until 9) {
            endValues[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction
        }
        result.setValues(endValues)
        return result
    }
}
