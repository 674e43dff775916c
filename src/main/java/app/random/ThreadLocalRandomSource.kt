/*
 * Supplies random values from the calling thread's ThreadLocalRandom.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.RandomSource

class ThreadLocalRandomSource : RandomSource() {
    override fun nextInt2(from: Int, until: Int): Int {
        // from is inclusive and until is exclusive; throws IllegalArgumentException when from is
        // not below until.
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
