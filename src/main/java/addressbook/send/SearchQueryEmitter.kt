/*
 * Pushes one fixed query string into the view model's searchQuery flow.
 */
package addressbook.send

internal class SearchQueryEmitter(private val viewModel: SendAddressBookViewModel, private val query: String) {

    suspend fun emit() {
        viewModel.searchQuery.emit(query)
    }
}
