/*
 * Connects the main screen's event sources to navigation and message handlers for as long as the
 * view model lives. At construction it subscribes to the active wallet count and to the navigation
 * helper's message, request and graph-id flows. It also subscribes to six filtered views of the
 * shared FlowBus stream, each launched in viewModelScope with the common exception handler.
 * Lifecycle callbacks stop and start the playback controller, set the notification foreground
 * flag, and run the backup restore and sync calls. restoreConnection starts the navigation
 * helper's app-scope jobs and a job that handles intents passed to setIntent; it runs at init only
 * when unlocked, otherwise after an unlock fragment result.
 */
package app.analytics2

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.ext.ExceptionHandlers
import app.data.AppBuildStorage
import app.data.SecuritySettings
import app.data.SettingsBadges
import app.data.PeltedorController
import app.drive.DriveBackupRestoreUseCase
import app.nav.NavigationFactory
import app.nav2.NavEventSink
import app.settings3.AppearanceSettingsRepository
import app.settings6.Web3BookmarkRepository
import app.util4.BrowserLauncher
import app.util4.CoroutineScopes
import app.util4.CrashReporter
import app.util4.FlowBus
import app.util4.IntentUtils
import app.util4.NavigationEvent
import app.util4.PlaybackController
import app.util4.SingleLiveEvent
import wallets.WalletsRepository
import balance.state.FeatureBlockedRepository
import deeplink.EventFilteredFlow
import deeplink.NavigationEventCollector
import deeplink.NavigationHelper
import deeplink.StateFilteredFlow
import deeplink.Web3IntentCollector
import app.util4.UiMarker
import kotlinx.coroutines.flow.FlowCollector
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import notification.NotificationRepository

/**
 * Implements presentation logic for the [MainActivity].
 *
 */
@Suppress("UNCHECKED_CAST")
class MainActivityViewModel(
    val navigator: NavEventSink,
    val securityRepository: SecuritySettings,
    val walletsRepository: WalletsRepository,
    val notificationRepository: NotificationRepository,
    val rotationSensor: PlaybackController,
    val web3BookmarkRepository: Web3BookmarkRepository,
    val appearanceSettingsRepository: AppearanceSettingsRepository,
    val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
    val peltedorRepository: PeltedorController,
    val getFeatureBlockedRepository: FeatureBlockedRepository,
    val navigationHelper: NavigationHelper,
    val preferences: NavigationFactory,
    promoteNewSettingsFeaturesUseCaseImpl: SettingsBadges,
    appBuildStorage: AppBuildStorage,
) : BaseViewModel() {

    /**
     * Read on every graph-id emission; while it is unset the comparison is against null, so every
     * non-null id leads to navigation.
     */
    var currentGraphIdProvider: (() -> Int?)? = null

    private val navEventsMutable = SingleLiveEvent<Unit>()
    val navEvents: SingleLiveEvent<Unit> = navEventsMutable

    private val intentEventsMutable = SingleLiveEvent<Unit>()
    val intentEvents: SingleLiveEvent<Unit> = intentEventsMutable

    private var handleIntentJob: Job? = null
    /**
     * Holds at most one pending intent, with null meaning none; a StateFlow keeps only the latest
     * value, so an intent set while another is still pending replaces it.
     */
    private val intentFlow = MutableStateFlow<Intent?>(null)

    init {
        // distinctUntilChanged calls onMode only on real changes: counts 2, 2, 3 give calls for 2
        // and 3; catch covers only errors from upstream of it.
        walletsRepository.getActiveWalletsCountFlow()
            .distinctUntilChanged()
            .onEach(MainStateObserver(this)::onMode)
            .catch(BottomMenuStateErrorHandler(3, null) as suspend FlowCollector<Int>.(Throwable) -> Unit)
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        // Both calls run once per view model instance, at construction.
        promoteNewSettingsFeaturesUseCaseImpl.invoke()
        appBuildStorage.markUserUpdatedBefore()

        navigationHelper.messageFlow
            .onEach(MainMessageLambda(this))
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)
        navigationHelper.navigationRequestFlow
            .onEach(MainActivityNavigationObserver(this))
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        // Skips the graph that is already current: with the provider returning 5, an emitted 5 is
        // dropped, while 7 navigates and then emits SelectTab(7).
        navigationHelper.navigationGraphIdFlow
            .filter { it != currentGraphIdProvider?.invoke() }
            .onEach { navGraphId ->
                navigate(NavDirectionsImpl(navGraphId))
                // Emitted after navigate, so tab selection follows the navigation.
                FlowBus.emit(NavigationEvent.SelectTab(navGraphId))
            }.launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        // Each of these six subscriptions collects the same FlowBus stream independently through
        // its own filter, so one event can reach several handlers.
        FlowBus.eventFlow
            .filterMainEvent()
            .onEach(MainEventLambda(this))
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        FlowBus.eventFlow
            .filterMainActionEvent()
            .onEach(ScreenAnalyticsLogger(this))
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        FlowBus.eventFlow
            .filterMainWalletEvent()
            .onEach(BackupErrorNavigation(this, null) as suspend (UiMarker?) -> Unit)
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        FlowBus.eventFlow
            .filterMainLoadingEvent()
            .onEach(WatchOnlyDialogNavigation(this, null) as suspend (UiMarker?) -> Unit)
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        FlowBus.eventFlow
            .filterMainFilteredEvent()
            .onEach(RestrictedInfoNavigation(this, null) as suspend (UiMarker?) -> Unit)
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        FlowBus.eventFlow
            .filterMainErrorEvent()
            .onEach(BackupVersionErrorNavigation(this, null) as suspend (UiMarker?) -> Unit)
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler)

        // Each block is started once per view model instance through the base class helper.
        launchJob(block = BookmarksPreloader(this))
        launchJob(block = MainActivityDelayedRefresh(this))

        // otherwise the connection is restored after the unlock result arrives
        if (!securityRepository.lockedState.value) {
            restoreConnection()
        }
    }

    /**
     * Request keys paired with their bundle extras: UNLOCK_REQUEST_KEY carries the boolean
     * EXTRA_APP_UNLOCKED, and PAYMENT_REQUEST_WALLET_RESULT carries the string
     * EXTRA_WALLET_ADDRESS.
     */
    companion object {
        const val PAYMENT_REQUEST_WALLET_RESULT = "payment_request_wallet_result"
        const val UNLOCK_REQUEST_KEY = "unlock"
        const val EXTRA_APP_UNLOCKED = "appUnlock"
        const val EXTRA_WALLET_ADDRESS = "walletAddress"
    }

    override fun onPostCreate() {
        peltedorRepository.bindView(null)
    }

    override fun onPreResume() {
        // Stopped before resume handling and started again after it, so the controller restarts on
        // every resume.
        rotationSensor.stop()
    }

    override fun onPostResume() {
        rotationSensor.start()
    }

    override fun onPreDestroy() {
        // A failure here is logged and not rethrown, so the foreground flag below is still set.
        try {
            driveBackupRestoreUseCase.restore()
        } catch (e: Exception) {
            CrashReporter.logThrowable(null, e)
        }

        notificationRepository.setForeground(true)
    }

    override fun onPostDestroy() {
        // Logged and not rethrown, so the foreground flag and the teardown below still run.
        try {
            driveBackupRestoreUseCase.triggerSync()
        } catch (e: Exception) {
            CrashReporter.logThrowable(null, e)
        }

        notificationRepository.setForeground(false)

        // Under these conditions, the connection jobs are torn down with the same steps
        // restoreConnection uses, and the view model's own intent job is cancelled too.
        if (!BrowserLauncher.hasCustomTabs && !IntentUtils.initialized) {
            handleIntentJob?.cancel()

            navigationHelper.handleIntentJob?.cancel()
            navigationHelper.handleIntentJob = null
            navigationHelper.navigationJob?.cancel()
            navigationHelper.navigationJob = null
            navigationHelper.wc2Repository.reset()
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            UNLOCK_REQUEST_KEY -> {
                // getBoolean returns false when the extra is absent, so a result without it leaves
                // the connection down.
                if (result.getBoolean(EXTRA_APP_UNLOCKED)) {
                    restoreConnection()
                }
            }
            PAYMENT_REQUEST_WALLET_RESULT -> {
                // getString returns null when the address extra is absent, and that null is passed
                // on unchanged.
                launchJob {
                    navigationHelper.onPaymentRequestWalletReceived(
                        result.getString(
                            EXTRA_WALLET_ADDRESS
                        )
                    )
                }
            }
        }
    }

    /**
     * Cancels any earlier connection before starting new jobs, so a call at init followed by one
     * after unlock does not leave two collectors running.
     */
    fun restoreConnection() {
        // cancel the jobs of a previous connection
        if (navigationHelper.handleIntentJob != null) {
            navigationHelper.handleIntentJob?.cancel()
            navigationHelper.handleIntentJob = null
            navigationHelper.navigationJob?.cancel()
            navigationHelper.navigationJob = null
            navigationHelper.wc2Repository.reset()
        }

        // Launched in the app scope, so the job outlives this view model until it is cancelled
        // here or in onPostDestroy.
        navigationHelper.handleIntentJob = EventFilteredFlow(FlowBus.eventFlow)
            .onEach(Web3IntentCollector(navigationHelper)::collect)
            .launchIn(CoroutineScopes.appScope)

        // The try/catch around each event keeps one failing event from ending the collection, and
        // flowOn moves the upstream and this handler onto IO.
        navigationHelper.navigationJob = StateFilteredFlow(navigationHelper.wc2Repository.events())
            .onEach {
                try {
                    NavigationEventCollector(navigationHelper).collect(it)
                } catch (e: Throwable) {
                    ExceptionHandlers.logExceptionHandler(e)
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(CoroutineScopes.appScope + CoroutineScopes.exceptionHandler)

        // handle each pending intent and clear it afterwards
        handleIntentJob?.cancel()
        handleIntentJob = intentFlow.filterNotNull()
            .onEach {
                navigationHelper.handleIntent(it)
                // Resetting the state to null lets a later intent, even the same instance, pass
                // filterNotNull again.
                intentFlow.emit(null)
            }
            .launchIn(viewModelScope + CoroutineScopes.exceptionHandler + Dispatchers.IO)
    }

    /**
     * An intent set before restoreConnection runs stays in the StateFlow and is handled once the
     * job starts; passing null clears a pending intent without handling it.
     */
    fun setIntent(intent: Intent?) {
        launchJob {
            intentFlow.emit(intent)
        }
    }
}
