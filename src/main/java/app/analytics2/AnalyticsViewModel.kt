/*
 * Reports user properties and events to the analytics tracker for the app's settings, counts and
 * screenshots, starting as soon as the view model is built. The constructor sends the app and OS
 * language once, then collects each repository flow in viewModelScope. Most flows are
 * deduplicated, so a property is sent again only when its value changes. A screenshot listener,
 * registered in init and removed in onCleared, turns the fragment from activeFragmentProvider into
 * a screen event. onPostResume resends the OS language when the system locale differs from the
 * saved code.
 */
package app.analytics2

import android.content.res.Resources
import android.net.Uri
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.ext.capitalize
import app.drive.DriveRepository
import app.events.toAnalyticsTheme
import app.language.Language
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import app.settings3.NotificationsSettingsRepository
import app.settings6.Web3BookmarkRepository
import app.util4.CoroutineScopes
import app.util4.ScreenshotDetector
import app.util4.FlowBus
import app.util4.NavigationEvent
import app.data.FeatureToggleStore
import app.data.SecuritySettings
import app.transactions2.AddressBookRepository
import app.wallet.dao.WalletRecordDao
import wallets.WalletsRepository
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsEvent.PassCodeValue
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.ActiveWalletsCount
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.AllNetworksModeSet
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.AppLanguage
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.AppTheme
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.Backup
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.BaseCurrency
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.Biometry
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.BrowserBookmarksCount
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.ContactsCount
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.CustomTokensCount
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.HideBalancesOnAppLaunch
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.NftCount
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.OSLanguage
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.PassCodeType
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.TrxNotifications
import io.lanrerex.android.analytics.AnalyticsEvent.UserProperty.WCNotifications
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.feature.receive.impl.ReceiveRequestFragment
import io.lanrerex.android.presentation.ui.newWallet.generate.BackupMnemonicNewWalletFragment
import io.lanrerex.android.presentation.ui.passcode.unlock.PassCodeUnlockFragment
import io.lanrerex.android.presentation.ui.settings.key.PrivateKeyFragment
import io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus
import token.repo.TokenRepository
import java.util.Locale

/**
 * Setup observers for events to be tracked
 */
class AnalyticsViewModel(
    val analytics: AnalyticsTracker,
    private val appSettings: AppSettingsRepository,
    private val tokens: TokenRepository,
    private val wallets: WalletsRepository,
    addressBookRepository: AddressBookRepository,
    nftRepository: WalletRecordDao,
    securityRepository: SecuritySettings,
    appearanceSettingsRepository: AppearanceSettingsRepository,
    notificationsSettingsRepository: NotificationsSettingsRepository,
    driveRepository: DriveRepository,
    web3BookmarkRepository: Web3BookmarkRepository,
    passCodeRepository: SecuritySettings,
    featureTogglesRepository: FeatureToggleStore,
    private val screenShotDetector: ScreenshotDetector
) : BaseViewModel() {

    /**
     * While this is null, or returns null, screenshots are ignored and nothing is tracked.
     */
    var activeFragmentProvider: (() -> Fragment?)? = null

    /**
     * The same instance is passed to onRouteOpened in init and to onRouteClosed in onCleared.
     */
    private val screenShotListener = object : ScreenshotDetector.UriCallback {
        override fun onUri(uri: Uri) {
            activeFragmentProvider?.invoke()?.let {
                // Only these five fragment types map to a screen; any other fragment gives null.
                val screen = when (it) {
                    is MainWalletsFragment -> AnalyticsEvent.Screen.Main
                    is ReceiveRequestFragment -> AnalyticsEvent.Screen.Receive
                    is PrivateKeyFragment -> AnalyticsEvent.Screen.ViewPrivateKey
                    is PassCodeUnlockFragment -> AnalyticsEvent.Screen.ViewRecoveryPhrase
                    is BackupMnemonicNewWalletFragment -> AnalyticsEvent.Screen.SetRecoveryPhraseBackup
                    else -> null
                }
                // Runs for every non-null fragment, so an unmapped fragment still tracks a
                // ScreenEvent whose screen is null.
                analytics.track(AnalyticsEvent.ScreenEvent(screen))
            }
        }

        // A cancelled screenshot callback tracks nothing.
        override fun onCancel() {}
    }

    /**
     * In the backup chain, every distinct drive state sets the Backup property, but drop(1) sits
     * after that step, so the first state sends no DriveOn or DriveOff event. For example, states
     * off then on send Backup=false, Backup=true and a single DriveOn. Only that chain adds
     * CoroutineScopes.exceptionHandler to its scope.
     */
    init {
        // The listener is registered before anything else, so screenshots are tracked for the
        // whole life of the view model.
        screenShotDetector.onRouteOpened(screenShotListener)

        // send app language
        val appLanguage = appSettings.appLanguage ?: Language.EN
        // When no language is saved, English is reported; the enum name is passed through the
        // app's capitalize extension before sending.
        val lang = appLanguage.name.capitalize()
        analytics.sendEvent(key = AppLanguage, value = lang)

        // send saved system language
        appSettings.osLanguageCode
            ?.let { analytics.sendEvent(key = OSLanguage, value = it.capitalize()) }

        // Later language changes arrive as NavigationEvent.ChangeLanguage on the shared FlowBus,
        // which keeps AppLanguage current after the initial send.
        FlowBus.eventFlow
            .onEach {
                // Every other FlowBus event is ignored.
                if (it is NavigationEvent.ChangeLanguage) {
                    analytics.sendEvent(AppLanguage, it.lang.name.capitalize())
                }
            }.launchIn(viewModelScope)

        // backup status
        driveRepository.observeDriveState()
            .distinctUntilChanged()
            .onEach { isBackupOn ->
                analytics.sendEvent(Backup, isBackupOn)
            }
            .drop(1)
            .onEach { isBackupOn ->
                analytics.track(if (isBackupOn) AnalyticsEvent.DriveOn else AnalyticsEvent.DriveOff)
            }
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        // total wallets count
        wallets.getWalletListFlow()
            .distinctUntilChanged()
            .onEach { wallets ->
                analytics.sendEvent(ActiveWalletsCount, wallets.size.toString())
            }.launchIn(viewModelScope)

        // contacts count
        addressBookRepository.observeCount()
            .distinctUntilChanged()
            .onEach { count ->
                analytics.sendEvent(ContactsCount, count)
            }.launchIn(viewModelScope)

        // app theme
        appearanceSettingsRepository.themeFlow
            .distinctUntilChangedBy { it.ordinal }
            .onEach { appTheme ->
                analytics.sendEvent(AppTheme, appTheme.toAnalyticsTheme().name)
            }.launchIn(viewModelScope)

        // base currency
        appSettings.currencyFlow
            .onEach {
                // This flow has no distinctUntilChanged step, so each emission is sent, even when
                // the currency is unchanged.
                val baseCurrency = it.name.capitalize()
                analytics.sendEvent(BaseCurrency, baseCurrency)
            }.launchIn(viewModelScope)

        // biometry status
        securityRepository.biometricFlow
            .distinctUntilChangedBy { it }
            .onEach { metricsEnabled ->
                analytics.sendEvent(Biometry, metricsEnabled)
            }.launchIn(viewModelScope)

        // bookmarks count
        web3BookmarkRepository.countFlow()
            .distinctUntilChanged()
            .onEach { count ->
                analytics.sendEvent(BrowserBookmarksCount, count)
            }.launchIn(viewModelScope)

        // custom tokens count
        tokens.observeCount()
            .distinctUntilChanged()
            .onEach { tokens ->
                analytics.sendEvent(CustomTokensCount, tokens)
            }.launchIn(viewModelScope)

        // hide balances
        appearanceSettingsRepository.hideBalancesOnStartFlow
            .distinctUntilChangedBy { it }
            .onEach { value ->
                analytics.sendEvent(HideBalancesOnAppLaunch, value)
            }.launchIn(viewModelScope)

        // PIN type
        passCodeRepository.pinTypeFlow
            .distinctUntilChangedBy { it?.ordinal }
            .onEach { passCodeType ->
                val value = when (passCodeType?.ordinal) {
                    // The pin type is matched by its ordinal, so this mapping depends on the
                    // declaration order of that enum: ordinal 0 is four digits, 1 is six digits
                    // and 2 is alphanumeric. A null type means no passcode is set, and any further
                    // ordinal throws from inside the collector.
                    null -> PassCodeValue.notSet
                    0 -> PassCodeValue.fourDigits
                    1 -> PassCodeValue.sixDigits
                    2 -> PassCodeValue.alphanumeric
                    else -> throw NoWhenBranchMatchedException()
                }.name
                // The PassCodeValue name is sent, not the enum itself.
                analytics.sendEvent(PassCodeType, value)
            }.launchIn(viewModelScope)

        // transactions notifications status
        notificationsSettingsRepository.observeTrxNotifications()
            .distinctUntilChangedBy { it }
            .onEach { enabled ->
                analytics.sendEvent(TrxNotifications, enabled)
            }.launchIn(viewModelScope)

        // wallet connect notifications status
        notificationsSettingsRepository.wcEnabledFlow
            .distinctUntilChangedBy { it }
            .onEach { enabled ->
                analytics.sendEvent(WCNotifications, enabled)
            }.launchIn(viewModelScope)

        // feature toggles
        featureTogglesRepository.toggleValues
            .onEach { data ->
                data.forEach {
                    // The whole toggle map is sent again on every emission, and each entry sets a
                    // user property with its value and key.
                    analytics.setUserProperty(it.value, it.key)
                }
            }.launchIn(viewModelScope)

        // This is a second, separate collection of the wallet list flow, apart from the wallet
        // count collector above.
        val activeWallets = wallets.getWalletListFlow()

        // NFT count
        activeWallets
            .map { wallets -> wallets.filter { !it.isPublicOnly }.map { it.walletAddress } }
            .transformLatest { wallets ->
                emitAll(
                    nftRepository
                        .observeCount(wallets)
                        .distinctUntilChangedBy { it }
                        .onEach {
                            // Duplicates are dropped only inside one address list. After the
                            // wallet list changes, a new inner flow starts, so an unchanged count
                            // can be sent again. For example, a full wallet A and a public-only
                            // wallet B lead to observeCount with only A's address, because
                            // public-only wallets are filtered out; transformLatest cancels the
                            // old observation whenever the list changes.
                            analytics.sendEvent(NftCount, it)
                        }
                )
            }.launchIn(viewModelScope)

        // All Network Mode enabled
        appSettings.mainNetworkFlow
            .onEach {
                // Sends true only when the flow emits null, and false for any other value.
                analytics.sendEvent(AllNetworksModeSet, it == null)
            }.launchIn(viewModelScope)
    }

    /**
     * Reads the locale from the system configuration rather than the app's own resources.
     */
    override fun onPostResume() {
        val savedLanguage: String? = appSettings.osLanguageCode
        // The first locale is used; if the list gives none, the JVM default locale is used
        // instead.
        val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            ?: Locale.getDefault()
        val language = locale.language
        // For example, with a saved code of "en" and a system locale of "de", the capitalized "de"
        // is sent and "de" is saved. A later resume with "de" then sends nothing.
        if (savedLanguage == null || savedLanguage != language) {
            language?.let { analytics.sendEvent(OSLanguage, it.capitalize()) }
            // The saved code is also what init reports on the next start, before any resume.
            appSettings.osLanguageCode = language
        }
    }

    public override fun onCleared() {
        // The listener is removed before the tracker is flushed, so no screenshot event can arrive
        // after the flush.
        screenShotDetector.onRouteClosed(screenShotListener)
        // Asks the tracker to flush before the base class finishes clearing.
        analytics.flush()
        super.onCleared()
    }
}
