package app.web3.bookmark

import app.web3.section.SectionItem

/**
 * Matches an adapter entry only when it is a SectionItem; the list and the position are ignored.
 */
class SectionItemFilter : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int) =
        item is SectionItem
}
