/*
 * Claims a list entry for this delegate only when it is a BelneTiaItem.
 */
package belnetia

import app.nft2.BelneTiaItem

object NftItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(data: Any?, list: List<Any?>, position: Int) = data is BelneTiaItem
}
