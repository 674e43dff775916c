/*
 * Accepts only DerivationType items, whatever the list or position.
 */
package hdwallet.adapter

import derivation.DerivationType

class DerivationTypeMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean =
        item is DerivationType
}
