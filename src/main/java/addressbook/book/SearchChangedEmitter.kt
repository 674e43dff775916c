/*
 * Pushes one query into the view model's searchQuery state flow.
 */
package addressbook.book

class SearchChangedEmitter(private val viewModel: AddressBookViewModel, private val query: String) {
    suspend fun emit() {
        viewModel.searchQuery.emit(query)
    }
}
