/*
 * Builds the rows of a settings screen and keeps them current. buildSettingsItems assembles an
 * optional update row, action rows and dividers, and init publishes the result through the items
 * LiveData. Repository flows started in init then patch single rows by their numeric id through
 * findItem and updateItem, which edit the published list and post it again. A language change or a
 * new app update rebuilds the whole list instead. onFragmentResult reacts to results from other
 * screens by showing a message or, after a short pause, sending a result and navigating back.
 */
package app.settings7

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.security.SecurityFeature
import app.base.BaseViewModel
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawableNonNull
import app.common.ext.resolveThemeColor
import io.lanrerex.android.BuildConfig
import app.data.AppUpdateRepository
import app.data.PendingActionStore
import app.util4.FlowBus
import app.util4.NavigationEvent
import app.orders.ui.DividerItem
import app.settings3.AppSettingsRepository
import app.transactions2.AddressBookRepository
import wallets.WalletsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import popup.PopupMessageConfig
import settings.SettingsUpdateItem
import ui.delegates.ActionListItem

/**
 * Receives its repositories, preferences and analytics tracker through the constructor; analytics
 * and appSettingsRepository are public, so code outside this class can reach them.
 */
class SettingsViewModel(
    private val application: Application,
    private val walletsRepository: WalletsRepository,
    private val addressBookRepository: AddressBookRepository,
    val analytics: AnalyticsTracker,
    private val appUpdateRepository: AppUpdateRepository,
    val appSettingsRepository: AppSettingsRepository,
    private val settingsBadgesRepository: PendingActionStore,
    private val preferences: SharedPreferences,
) : BaseViewModel() {

    val context: Application get() = application

    /**
     * Holds the current rows; typed List<Any> because it mixes SettingsUpdateItem, ActionListItem
     * and DividerItem. The patching code casts its value to MutableList, which works because
     * buildSettingsItems returns an ArrayList.
     */
    private val items = MutableLiveData<List<Any>>()
    val itemsState: LiveData<List<Any>> = items

    init {
        // Fills the list once at start. Until the posted value lands, items.value is null, so each
        // row-patching collector below returns early and drops its emission.
        launchJob {
            items.postValue(buildSettingsItems())
        }

        appUpdateRepository.appUpdateFlow()
            .filterNotNull()
            .onEach { appUpdate ->
                val currentItems = items.value as? MutableList<Any> ?: return@onEach
                val updateIndex = currentItems.indexOfFirst { it is SettingsUpdateItem }
                if (updateIndex != -1) {
                    // There is an update item in the list - replace it with an updated one with fresh data
                    currentItems[updateIndex] = SettingsUpdateItem(
                        versionText = appUpdate.versionText,
                        downloadUrl = appUpdate.downloadUrl,
                    )
                    items.postValue(currentItems)
                }
            }
            .retry { true }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        walletsRepository.getWalletsCountFlow()
            .onEach { count ->
                val walletsItem = findItem(0)
                walletsItem ?: return@onEach
                updateItem(walletsItem.copy(value = count.toString()))
            }
            .retry { true }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        addressBookRepository.observeCount()
            .onEach { count ->
                val addressBookItem = findItem(15)
                addressBookItem ?: return@onEach
                // The address book row is flagged only when there is exactly one entry and the
                // address book has not been opened: count 1 and not opened gives true, while count
                // 0 or 2 gives false.
                val isChecked = count == 1 && !appSettingsRepository.isAddressBookOpened
                updateItem(addressBookItem.copy(value = count.toString(), isChecked = isChecked))
            }
            .launchIn(viewModelScope)


        appSettingsRepository.currencyFlow
            .onEach { currency ->
                val currencyItem = findItem(1)
                currencyItem ?: return@onEach
                // The code is shown in upper case, so a code of "usd" is displayed as "USD", the
                // same form buildSettingsItems uses.
                updateItem(currencyItem.copy(value = currency.code.uppercase()))
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // A language change rebuilds every row so each title is read again from resources. There
        // is no flowOn here, so this runs on viewModelScope's main dispatcher, which the direct
        // items.value assignment requires.
        FlowBus.eventFlow
            .filter { it is NavigationEvent.ChangeLanguage }
            .onEach { items.value = buildSettingsItems() }
            .launchIn(viewModelScope)

        // Notify adapter every time update data is changed
        appUpdateRepository.appUpdateFlow()
            .filterNotNull()
            .onEach { items.postValue(buildSettingsItems()) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // The pending-action set drives the isChecked flag on the security row (id 2) and the
        // backup row (id 3).
        settingsBadgesRepository.getPendingActionFlow()
            .onEach { settings ->
                settings as Set<*>
                val backupItem = findItem(3)
                val securityItem = findItem(2)
                // isChecked is set on the row objects already held in the list, and updateItem
                // then posts them. A missing row is skipped by the safe calls and by updateItem's
                // null check.
                backupItem?.isChecked = settings.contains(SecurityFeature.BACKUP_NOT_ENOUGH_SPACE)
                securityItem?.isChecked = settings.contains(SecurityFeature.NEW_BLOCK_SCREEN_DELAY_SETTING)
                updateItem(backupItem)
                updateItem(securityItem)
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Reads the cached update, wallet count, first address book count, a preference flag, the
     * currency and the pending actions, then returns a new ArrayList in display order. It suspends
     * until the address book flow emits its first count.
     */
    suspend fun buildSettingsItems(): List<Any> {
        val context = application
        val iconTint = context.resolveThemeColor(R.attr.text_icons_gray_500)

        val items = ArrayList<Any>()

        // Let's start with the UpdateItem
        appUpdateRepository.getCachedAppUpdate()?.let { appUpdate ->
            items.add(
                SettingsUpdateItem(
                    versionText = appUpdate.versionText,
                    downloadUrl = appUpdate.downloadUrl,
                )
            )
        }

        // Add wallet settings
        items += ActionListItem(
            id = 0,
            title = context.getString(R.string.text_my_wallets),
            value = walletsRepository.getWalletsCount().toString(),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_wallet_24, iconTint),
        )

        // Dynamically add address book item
        val addressBookCount = addressBookRepository.observeCount().first()
        // Uses the same rule as the address book collector in init; the two must agree or the flag
        // flips when the first count arrives.
        val isChecked = addressBookCount == 1 && !appSettingsRepository.isAddressBookOpened
        items += ActionListItem(
            id = 15,
            title = context.getString(R.string.text_settings_addressbook),
            value = addressBookCount.toString(),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_address_book_24, iconTint),
            isChecked = isChecked,
        )

        // Dynamically add custom tokens feature
        if (preferences.getBoolean("customs_migration_key", false)) {
            // The custom tokens row is added only when the preference flag is true; an absent key
            // reads as false.
            items += ActionListItem(
                id = 14,
                title = context.getString(R.string.text_custom_tokens),
                value = null,
                iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_token_24, iconTint),
            )
        }


        // Add currency item
        items += ActionListItem(
            id = 1,
            title = context.getString(R.string.text_currency),
            value = appSettingsRepository.currency.code.uppercase(),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_currency_24, iconTint),
        )
        // Add language settings
        items += ActionListItem(
            id = 11,
            title = context.getString(R.string.text_language),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_language_24, iconTint),
        )
        // Add spacing
        items += DividerItem(context.getDimension2(R.dimen.space_16).toInt())
        // Add security
        items += ActionListItem(
            id = 2,
            title = context.getString(R.string.text_security),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_fingerprint_24, iconTint),
            isChecked = settingsBadgesRepository.hasPendingAction(SecurityFeature.NEW_BLOCK_SCREEN_DELAY_SETTING),
        )
        // Add backup
        items += ActionListItem(
            id = 3,
            title = context.getString(R.string.text_backup),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_backup_24, iconTint),
            isChecked = settingsBadgesRepository.hasPendingAction(SecurityFeature.BACKUP_NOT_ENOUGH_SPACE),
        )
        // Add notifications
        items += ActionListItem(
            id = 4,
            title = context.getString(R.string.text_notifications),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_notifications_on_24, iconTint),
        )
        // Add appearance
        items += ActionListItem(
            id = 5,
            title = context.getString(R.string.text_appearance),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_sun_24, iconTint),
        )
        // Add advanced settings
        items += ActionListItem(
            id = 6,
            title = context.getString(R.string.title_settings_advanced),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_planet_24, iconTint),
        )
        // Add spacing
        items += DividerItem(context.getDimension2(R.dimen.space_16).toInt())
        // Add contact us
        items += ActionListItem(
            id = 9,
            title = context.getString(R.string.text_contact_us),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_chat_24, iconTint),
        )
        // Add help
        items += ActionListItem(
            id = 7,
            title = context.getString(R.string.text_help_center),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_help_24, iconTint),
        )
        // Add about
        items += ActionListItem(
            id = 8,
            title = context.getString(R.string.text_about),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_info_24, iconTint),
        )
        // Add report scam
        items += ActionListItem(
            id = 16,
            title = context.getString(R.string.action_settings_report_scam),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_warning_24, iconTint),
        )
        // A third divider separates the system settings row from the support rows above it.
        items += DividerItem(context.getDimension2(R.dimen.space_16).toInt())
        items += ActionListItem(
            id = 10,
            title = context.getString(R.string.text_app_settings),
            subtitle = context.getString(R.string.go_to_system_settings),
            iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_settings_24, iconTint),
        )
        // The debug panel row (id 99) exists only in debug builds, so no collector patches it.
        if (BuildConfig.DEBUG) {
            items += ActionListItem(
                id = 99,
                title = context.getString(R.string.text_debug_panel),
                iconDrawable = context.getTintedDrawableNonNull(R.drawable.ic_settings_24, iconTint),
            )
        }
        // The returned list is an ArrayList; the MutableList casts in init and updateItem depend
        // on this.
        return items
    }

    private fun findItem(id: Int): ActionListItem? {
        // Returns the first ActionListItem with the given id, or null when the list is not yet
        // published or has no such row.
        return items.value?.find { (it as? ActionListItem)?.id == id } as? ActionListItem
    }

    private fun updateItem(item: ActionListItem?) {
        item ?: return
        // Edits items.value in place rather than a copy and posts that same list back. The row at
        // the first matching id is replaced.
        val currentItems = items.value as? MutableList<Any> ?: return
        val globalIndex = currentItems.indexOfFirst { (it as? ActionListItem)?.id == item.id }
        currentItems[globalIndex] = item
        items.postValue(currentItems)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // For the currency screen, a message is shown only when currency_changed is true; a
        // missing key reads as false.
        if (requestKey == "currency_screen") {
            if (result.getBoolean("currency_changed")) {
                postMessage(
                    PopupMessageConfig(
                        message = application.getString(R.string.text_currency_changes_few_seconds),
                        iconRes = R.id.bottomNavigationView,
                    )
                )
            }
        } else if (requestKey == "no_more_customs_tutorial") {
            // After a 500 ms pause, sends a result asking for the new custom tokens tutorial, then
            // navigates back, so the result is sent before this screen is left.
            launchJob {
                delay(500)
                sendResult(
                    "need_to_show_new_customs_tutorial",
                    bundleOf("need_to_show_new_customs_tutorial" to true)
                )
                navigateBack()
            }
        }
    }
}
