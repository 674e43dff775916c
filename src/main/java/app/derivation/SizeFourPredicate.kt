package app.derivation

import derivation.ContentState

/**
 * True only when the state is item content with exactly four items.
 */
object SizeFourPredicate : (ContentState) -> Boolean {
    override fun invoke(state: ContentState): Boolean {
        return (state as? ContentState.ItemsContent)?.items?.size == 4
    }
}
