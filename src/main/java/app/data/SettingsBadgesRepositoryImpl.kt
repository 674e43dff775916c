package app.data

import android.content.SharedPreferences
import app.transactions2.AddressBookRepository
import app.security.SecurityFeature
import app.settings3.AppSettingsRepository
import app.util4.AppEvents
import app.util4.CoroutineScopes
import app.util4.FlowBus
import java.util.EnumSet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implementation of the SettingsBadgesRepository interface.
 *
 * This class keeps track of the settings badges that require user attention
 * and persists them in shared preferences.
 *
 * @param preferences Shared preferences the badges are stored in.
 * @param appUpdateRepository Repository for app updates.
 * @param addressBookRepository Repository for address book data.
 * @param appSettingsRepository Repository for app settings.
 */
class SettingsBadgesRepositoryImpl(
    private val preferences: SharedPreferences,
    appUpdateRepository: AppUpdateRepository,
    private val addressBookRepository: AddressBookRepository,
    private val appSettingsRepository: AppSettingsRepository,
) : SettingsBadgesRepository, PendingActionStore {

	/**
	 * Every update path changes this set and then calls persist(), so memory and preferences stay
	 * in step.
	 */
	private val settingsBadgesSet = EnumSet.noneOf(SecurityFeature::class.java)
    /**
     * Replay of one with DROP_OLDEST lets tryEmit always succeed without suspending, and new
     * collectors get the latest set at once.
     */
    private val _pendingSecurityFeaturesFlow: MutableSharedFlow<EnumSet<SecurityFeature>> =
        MutableSharedFlow(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val pendingSecurityFeaturesFlow: MutableSharedFlow<EnumSet<SecurityFeature>> = _pendingSecurityFeaturesFlow

    /**
     * Checks if a specific security feature has a pending action.
     *
     * @param securityFeature The security feature to check for pending actions.
     * @return `true` if the security feature has a pending action, `false` otherwise.
     */
    override fun hasPendingActions(securityFeature: SecurityFeature): Boolean {
        return settingsBadgesSet.contains(securityFeature)
    }

    /**
     * Provides a flow of pending actions.
     *
     * @return A shared flow of [EnumSet] containing the security features with pending actions.
     */
    override fun pendingActionsFlow(): MutableSharedFlow<EnumSet<SecurityFeature>> {
        return pendingSecurityFeaturesFlow
    }

    // The same store as seen through PendingActionStore.
    override fun hasPendingAction(securityFeature: SecurityFeature): Boolean = hasPendingActions(securityFeature)

    override fun getPendingActionFlow(): MutableSharedFlow<EnumSet<SecurityFeature>> = pendingActionsFlow()

    override fun addPendingAction(securityFeature: SecurityFeature) = addPendingActions(listOf(securityFeature))

    /**
     * Removes the pending action for a specific security feature.
     *
     * @param securityFeature The security feature to remove the pending action for.
     */
    override fun removePendingAction(securityFeature: SecurityFeature) {
        settingsBadgesSet.remove(securityFeature)
        // The same set instance is emitted each time, so collectors see later changes to it as
        // well.
        _pendingSecurityFeaturesFlow.tryEmit(settingsBadgesSet)
        persist()
    }

    /**
     * Adds pending actions for multiple security features.
     *
     * @param securityFeatures Iterable of security features to add pending actions for.
     */
    override fun addPendingActions(securityFeatures: Iterable<SecurityFeature>) {
        settingsBadgesSet.addAll(securityFeatures)
        _pendingSecurityFeaturesFlow.tryEmit(settingsBadgesSet)
        persist()
    }

    /**
     * Persists the current pending actions to shared preferences.
     */
    private fun persist() {
        // Enum names are stored rather than the constants because SharedPreferences holds only
        // strings.
        val names = LinkedHashSet<String>()
        for (feature in settingsBadgesSet) {
            names.add(feature.name)
        }
        val editor = preferences.edit()
        editor.putStringSet("settingsNotifications", names)
        // apply() writes asynchronously, so a crash right after a change can lose the last update.
        editor.apply()
    }

    /**
     * Restores the stored badges and sets up the necessary event listeners.
     */
    init {
        // Restoring before the listeners start lets their first emissions change the loaded set
        // rather than be overwritten by it.
        preferences.getStringSet("settingsNotifications", emptySet())?.forEach { name ->
            // Stored names are matched to the enum constants ignoring case; unknown names are skipped.
            val feature = name?.let { value ->
                SecurityFeature::class.java.enumConstants.firstOrNull { it.name.equals(value, ignoreCase = true) }
            }
            if (feature != null) {
                settingsBadgesSet.add(feature)
            }
        }
        // Emitting the restored set right away gives early collectors the persisted badges before
        // any listener fires.
        _pendingSecurityFeaturesFlow.tryEmit(settingsBadgesSet)

        addressBookRepository.observeCount()
            .onEach { count ->
                if (count == 1 && !appSettingsRepository.isAddressBookOpened) {
                    // The badge shows only when exactly one contact exists and sync is off; any
                    // other count clears it.
                    addPendingActions(listOf(SecurityFeature.ADDRESS_BOOK_CONTACT_CREATED))
                } else {
                    removePendingAction(SecurityFeature.ADDRESS_BOOK_CONTACT_CREATED)
                }
            }.launchIn(CoroutineScopes.appScope)

        appUpdateRepository.appUpdateFlow()
            .onEach { info ->
                if (info == null) {
                    // A null update info means no update is pending, so the badge is removed.
                    removePendingAction(SecurityFeature.APP_UPDATE)
                } else {
                    addPendingActions(listOf(SecurityFeature.APP_UPDATE))
                }
            }.launchIn(CoroutineScopes.appScope)

        FlowBus.eventFlow
            .filter { it is AppEvents.Backup }
            .onEach { event ->
                if (event is AppEvents.Backup.NotEnoughSpace) {
                    addPendingActions(listOf(SecurityFeature.BACKUP_NOT_ENOUGH_SPACE))
                } else if (event is AppEvents.Backup.SpaceAvailable) {
                    removePendingAction(SecurityFeature.BACKUP_NOT_ENOUGH_SPACE)
                }
            }.launchIn(CoroutineScopes.appScope)
    }
}
