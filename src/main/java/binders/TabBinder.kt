/*
 * Lets one object serve as two callbacks. As a success listener it passes a Boolean result to the
 * wrapped RemoteConfigManager. As a tab strategy it titles each tab from the wrapped fragment's
 * pages.
 */
package binders

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.perf.config.RemoteConfigManager
import io.lanrerex.android.addressbook.book.AddressBookFragment
import io.lanrerex.android.domain.addressbook.impl.models.UIAddressBookPage
import tasks.SuccessListener

class TabBinder(private val `object`: Any) : SuccessListener, TabLayoutMediator.TabConfigurationStrategy {
    override fun onSuccess(result: Any?) {
        RemoteConfigManager.a(`object` as RemoteConfigManager, result as Boolean?)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = `object` as AddressBookFragment
        // The tab position indexes pages directly, so the mediator must not request more tabs than
        // the list holds.
        val page = fragment.viewModelDelegate.value.tabsState.pages[position] as UIAddressBookPage
        tab.text = page.title
    }
}
