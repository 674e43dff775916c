/*
 * Either a list of items to show or the empty state, which carries nothing.
 */
package derivation

sealed class ContentState {
    class ItemsContent(val items: List<Any>) : ContentState()
    object EmptyContent : ContentState()
}
