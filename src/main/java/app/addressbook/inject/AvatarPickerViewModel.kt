/*
 * Lists avatars found for the addresses passed in, plus one default-avatar entry, and tracks which
 * one is checked. The init job looks up every address concurrently and fills items once. After
 * that, setSelectedAddress rewrites the check flags on a copy of that list. onDoneClicked sends
 * the current selection back under "request_avatar" and then closes.
 */
package app.addressbook.inject

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.common.ext.asyncSafe
import app.domain.impl.GetAvatarByAddressUseCaseImpl
import io.lanrerex.android.addressbook.AvatarAddressParam
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import settings2.AvatarLookupSource

class AvatarPickerViewModel(
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker,
    avatarByAddressUseCase: GetAvatarByAddressUseCaseImpl
) : BaseViewModel() {
    private val addressLookup: AvatarLookupSource = avatarByAddressUseCase
    /**
     * Exact, case-sensitive duplicates by address are dropped, and the first is kept. A missing
     * array leaves only the default item.
     */
    private val addresses = savedStateHandle.get<Array<AvatarAddressParam>>("addresses")
        .orEmpty().toList().distinctBy(AvatarAddressParam::address)
    /**
     * Null means the default avatar is chosen, both on entry and after setSelectedAddress(null).
     */
    private var selectedAddress = savedStateHandle.get<String>("selected_address")
    val items = MutableLiveData<List<Any>>()

    init {
        // On the main thread: the list is set with setValue, which refuses other threads (the
        // base's default is IO). The lookups themselves suspend off it.
        launchJob(Dispatchers.Main) {
            val items = addresses.map { param ->
                asyncSafe {
                    // An address with no avatar yields null here, and filterNotNull drops it, so
                    // it gets no row.
                    val domainWithAvatar = addressLookup.getAvatarByAddress(param.address) ?: return@asyncSafe null
                    EnsAvatar(
                        domainWithAvatar.avatar!!,
                        domainWithAvatar.address,
                        param.name,
                        domainWithAvatar.domain,
                        selectedAddress.equals(param.address, true)
                    ) as Any
                }
            }.awaitAll().filterNotNull()
            // The default item always comes last and is checked only when no address is selected.
            this@AvatarPickerViewModel.items.value = items + DefaultAvatarItem(selectedAddress == null)
        }
    }

    /**
     * Hands the chosen avatar's address (null: the default avatar) back to the contact form.
     */
    fun onDoneClicked() {
        sendResult("request_avatar", bundleOf("selected_avatar" to selectedAddress))
        navigateBack()
    }

    fun setSelectedAddress(address: String?) {
        selectedAddress = address
        // Choosing the default avatar sends no analytics event; only a real address does.
        if (address != null) {
            analytics.track(AnalyticsEvent.AddressBookProfilePicSelected)
        }
        // A new list is built rather than editing the one LiveData holds, so observers get a
        // distinct value to compare with the old one.
        val currentItems = mutableListOf<Any>()
        currentItems.addAll(items.value.orEmpty())
        val iterator = currentItems.listIterator()
        while (iterator.hasNext()) {
            // Every avatar row is re-flagged against the new address, ignoring case. The default
            // row is checked only for null. Any other item type passes through unchanged.
            when (val currentItem = iterator.next()) {
                is EnsAvatar -> iterator.set(currentItem.copy(isChecked = currentItem.address.equals(address, true)))
                is DefaultAvatarItem -> iterator.set(DefaultAvatarItem(address == null))
            }
        }
        // setValue, so this must be called on the main thread.
        items.value = currentItems
    }
}
