/*
 * Used when no see-all callback is given; it ignores the section item.
 */
package app.news.catalog

import app.web3.section.SectionItem

object NoOpSeeAllClickListener : (SectionItem) -> Unit {
    override fun invoke(item: SectionItem) {
        // no-op
    }
}
