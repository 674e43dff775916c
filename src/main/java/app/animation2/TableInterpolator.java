package app.animation2;

import android.view.animation.Interpolator;

import app.math.FloatOps;

/**
 * Interpolator that uses discrete points to make it easier to generate and maintain. Input
 * values are pairs `(step * j, f(step * j))`, where j is integer in the range `[0, samples]`,
 * and `samples` is the number of samples.
 */
public abstract class TableInterpolator implements Interpolator {
    public final float[] table;
    public final float step;

    public TableInterpolator(final float[] table) {
        this.table = table;
        // The table needs at least two entries. For example, 5 entries give step 0.25.
        this.step = 1.0f / (this.table.length - 1);
    }

    @Override
    public final float getInterpolation(final float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }

        if (input <= 0f) {
            return 0f;
        }

        final float[] table = this.table;

        // Picks the segment start. For example, 5 entries and input 0.6 give j = 2, the segment
        // from 0.5 to 0.75. The min keeps j + 1 in range if float rounding pushes the product up
        // to length - 1.
        int j = Math.min((int) (input * (table.length - 1)), table.length - 2);

        float targetX = j * step;

        // Position inside the segment, from 0 to 1. For example, (0.6 - 0.5) / 0.25 = 0.4.
        return FloatOps.lerp(table[j + 1], table[j], (input - targetX) / step, table[j]);
    }
}
