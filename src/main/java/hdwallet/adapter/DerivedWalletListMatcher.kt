/*
 * Accepts only DerivedWalletModel items; the list and position arguments are never consulted.
 */
package hdwallet.adapter

import io.lanrerex.android.presentation.model.DerivedWalletModel

class DerivedWalletListMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean =
        item is DerivedWalletModel
}
