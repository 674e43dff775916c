/*
 * Returns true for DerivedWalletModel items and false for anything else, null included, whatever
 * the position.
 */
package hdwallet.adapter

import io.lanrerex.android.presentation.model.DerivedWalletModel

class DerivedWalletMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean =
        item is DerivedWalletModel
}
