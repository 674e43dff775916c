/*
 * Adapts a flow of search result lists into section lists for the address book view model.
 */
package addressbook.book

import android.app.Application
import io.lanrerex.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import contacts.ui.UIAddressBookPage as HeaderItem

// Wraps every search result list into a single section under the search title.
class SearchResultFlow(private val upstream: Flow<List<Any>>, private val application: Application) :
    Flow<List<HeaderItem>> {

    class SearchResultCollector(
        private val collector: FlowCollector<List<HeaderItem>>,
        private val application: Application
    ) : FlowCollector<List<Any?>> {
        /**
         * Each upstream list, even an empty one, becomes exactly one titled section, so an empty
         * search still emits a section with no items.
         */
        override suspend fun emit(value: List<Any?>) {
            collector.emit(listOf(HeaderItem(value, application.getString(R.string.text_addressbook_page_search))))
        }
    }

    /**
     * Each collection collects upstream anew through a fresh wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<List<HeaderItem>>) {
        upstream.collect(SearchResultCollector(collector, application))
    }
}
