/*
 * No-argument action that empties the given adapter by passing it an empty item list.
 */
package addressbook.adapters

import app.ui.adapter.DelegatingAdapter

class ClearSelectionAction(
    private val viewModel: DelegatingAdapter,
) : () -> Unit {
    override fun invoke() {
        viewModel.setItems(emptyList())
    }
}
