/*
 * Accepts an item only when it is a DerivationPathHeader; the list and position are ignored.
 */
package hdwallet.adapter

import derivation.DerivationPathHeader

class DerivationTypeGroupMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean =
        item is DerivationPathHeader
}
