/*
 * Gives each thread its own java.util.Random, created on that thread's first getRandom call
 * through ThreadLocal.initialValue.
 */
package util.random

import java.util.Random

internal class ThreadRandom : RandomSource() {

    private val randoms = RandomLocal()
    
    override fun getRandom(): Random = randoms.get()
    
    private class RandomLocal : ThreadLocal<Random>() {
        public override fun initialValue() = Random()
    }
}
