/*
 * Lets one wrapper serve several listener interfaces, with each method casting target, or its
 * argument, to the type it needs. apply records dropped events into a MessageCleaner,
 * onConfigureTab titles address book tabs, and invoke refreshes its argument.
 */
package app.wrappers

import android.database.Cursor
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import content.Refreshable
import eventlog.DroppedEvent
import eventstore.MessageCleaner
import io.lanrerex.android.addressbook.send.SendAddressBookFragment
import listeners.Selector
import models.UIAddressBookPage
import sync.SyncTask

class ReceiverCallback(val target: Any) : QuoteStateLoader.Listener, SyncTask.Listener,
    MessageCleaner.Listener, Selector.Listener, TabLayoutMediator.TabConfigurationStrategy {

    override fun apply(o: Any?): Any? {
        val cleaner = target as MessageCleaner
        val cursor = o as Cursor
        // Each row holds a dropped-event count and its source.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val source = cursor.getString(1)
            // Every row gets MESSAGE_TOO_OLD as its reason, and the loop leaves the cursor past
            // its last row.
            cleaner.recordDroppedEvent(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, source)
        }
        return null
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val fragment = target as SendAddressBookFragment
        // Tab i takes the title of page i in the adapter's current list.
        val page = fragment.adapter.currentList[i] as UIAddressBookPage
        tab.text = page.title
    }

    override fun invoke(o: Any?) {
        return (o as Refreshable).refresh()
    }
}
