/*
 * Hosts the navigation graph for the wallet screens and wires it to three view models. onCreate
 * sets up edge-to-edge insets, a download-complete receiver and fragment result listeners, then
 * picks the graph's start destination from wallet counts. Passcode events from
 * passCodeUnlockViewModel lead to the unlock or passcode setup screens. LiveData streams from
 * mainViewModel trigger navigation, snackbars, delayed back presses and a bottom sheet. Lifecycle
 * callbacks forward to the view models in a fixed order, and the receiver and result listeners
 * registered in onCreate are removed again in onDestroy.
 */
package io.lanrerex.android.presentation.ui

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsClient
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.NavHostFragment
import app.analytics2.AnalyticsViewModel
import app.analytics2.MainActivityDestinationListener
import app.analytics2.MainActivityViewModel
import app.analytics2.PollingViewModel
import app.analytics2.BaseHiltBindingActivity
import app.base.BaseBottomSheetFragment
import app.common.ext.FlowUtils
import app.common.ext.findNavHostChildFragmentManager
import app.common.ext.hideKeyboard
import app.common.ext.showSnackbarWithDefaults
import app.common.ext.vibrate
import app.insets.WindowInsetsApplier
import app.nav2.NavEventDispatcher
import app.receiver.ReceiverRegistrar
import app.util4.AnimationCache
import app.util4.BrowserLauncher
import app.util4.CrashReporter
import app.util4.ThreadUtils
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ActivityMainBinding
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import popup.PopupMessageConfig
import popup.ButtonActions
import io.lanrerex.android.presentation.ui.passcode.unlock.PassCodeUnlockFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity is also the FragmentResultListener for "unlock_back", which onStart registers with
 * this instance as the listener.
 */
class MainActivity : BaseHiltBindingActivity<ActivityMainBinding>(), FragmentResultListener {

    private val primaryViewModel: PollingViewModel by viewModels()
    val mainViewModel: MainActivityViewModel by viewModels()
    val navigationViewModel: AnalyticsViewModel by viewModels()
    private val passCodeUnlockViewModel: MainActivityPasscodeViewModel by viewModels()
    /**
     * Kept in a field so that the same instance registered in onCreate can be passed to
     * unregisterReceiver in onDestroy.
     */
    private val downloadReceiver = DownloadCompleteReceiver()

    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

    /**
     * Looked up again on every access. The cast throws if the container fragment is missing or is
     * not a NavHostFragment.
     */
    val navController
        get() = (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController

    /**
     * Only "unlock_back" closes the activity. Any other key that reaches this listener is ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "unlock_back") {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, and WindowInsetsApplier gets the insets so it can
        // apply them to the binding's views.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsApplier(binding))

        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        ReceiverRegistrar.register(this, downloadReceiver, intentFilter)

        // Results for both keys go to mainViewModel and are tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener("unlock", this, mainViewModel)
        supportFragmentManager.setFragmentResultListener("payment_request_wallet_result", this, mainViewModel)
        (mainViewModel.navigator as NavEventDispatcher).handlePending(this)

        // The existing comment below does not cover deleted wallets. For example, 0 active wallets
        // and 2 deleted ones start the graph on myWalletsFragment, and 0 of both start it on
        // addWalletEntryPointScreen.
        val graph = navController.navInflater.inflate(R.navigation.wallet_main_nav_graph)
        // Start on the wallets list when wallets exist, otherwise on the add-wallet entry point
        graph.setStartDestination(
            if (mainViewModel.walletsRepository.getActiveWalletsCount() > 0) R.id.walletsFragment else
                if (mainViewModel.walletsRepository.getDeletedWalletsCount() > 0) R.id.myWalletsFragment else R.id.addWalletEntryPointScreen
        )

        navController.setGraph(graph, null)
        // The listener is added after setGraph, so it starts from the chosen start destination.
        navController.addOnDestinationChangedListener(MainActivityDestinationListener(this))

        // The lambda is evaluated only when called, so it reflects the destination at that moment.
        // It returns true while the unlock screen is current and false when there is no
        // destination.
        passCodeUnlockViewModel.shouldSkipLock = {
            val fragment = navController.currentDestination
            fragment != null && fragment.id == R.id.passCodeUnlockFragment
        }

        lifecycleScope.launchWhenCreated {
            FlowUtils.collectIn(passCodeUnlockViewModel.events, lifecycleScope) attempting@{ passcodeEvent ->
                when (passcodeEvent) {
                    PasscodeEvent.Lock -> {
                        // Lock returns early when there is no nav host child manager or when the
                        // unlock screen is already on top, so a second unlock screen is never
                        // stacked.
                        val fragment = findNavHostChildFragmentManager() ?: return@attempting
                        val f = fragment.fragments.lastOrNull()
                        if (f is PassCodeUnlockFragment) return@attempting
                        // An open bottom-sheet dialog is dismissed and its reference cleared so
                        // that it does not stay above the unlock screen.
                        if (f is BaseBottomSheetFragment<*>) {
                            f.activeDialog?.dismiss()
                            f.activeDialog = null
                        }
                        val bundle = Bundle().apply {
                            putBoolean("closeAppOnBack", true)
                            putBoolean("appUnlock", true)
                        }
                        // Navigation happens at once only when the activity is at least STARTED.
                        // Otherwise the coroutine suspends in whenStarted until the activity
                        // reaches that state.
                        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                            navController.navigate(R.id.passCodeUnlockFragment, bundle, null, null)
                        } else {
                            lifecycleScope.launch(Dispatchers.Main) {
                                whenStarted {
                                    navController.navigate(R.id.passCodeUnlockFragment, bundle, null, null)
                                }
                            }
                        }
                    }
                    PasscodeEvent.Unlocked -> {
                        mainViewModel.restoreConnection()
                    }
                    PasscodeEvent.SetupRequired -> {
                        // After passcode setup, the flow continues to biometric setup when a PIN
                        // is already set and to the wallets otherwise. That next step is passed as
                        // a NavDirectionsImpl, and the back button is hidden.
                        val destinationId = if (mainViewModel.securityRepository.isPinSet) {
                            R.id.toBiometricSetup
                        } else {
                            R.id.toWallets
                        }
                        val args = NavDirectionsImpl(destinationId)
                        navController.navigate(
                            R.id.toPassCodeSetup, bundleOf(
                                "destNavDirections" to args,
                                "showBackButton" to false
                            ), null, null
                        )
                    }

                    PasscodeEvent.Idle -> Unit
                }
            }
        }

        // Only the launching intent is passed here. Later intents are passed in onNewIntent.
        mainViewModel.setIntent(intent)

        // Lets the view model read the current destination id, or null when there is none.
        mainViewModel.currentGraphIdProvider = {
            navController.currentDestination?.id
        }
        with (mainViewModel) {
            navigationEvents.observe(this@MainActivity, navigator::navigate)
            backupMessageEventsView.observe(this@MainActivity, this@MainActivity::showUiEvent)
            navEvents.observe(this@MainActivity) {
                // With a focused view, the back press is posted 300 ms later and hideKeyboard runs
                // first. With no focus, it is posted with a 0 ms delay.
                val delay = if (currentFocus != null) 300L else 0L
                ThreadUtils.postDelayed(delay) { onBackPressedDispatcher.onBackPressed() }
                hideKeyboard(null)
            }
            intentEvents.observe(this@MainActivity) {
                // Each intent event vibrates for 100 ms and then opens bradeRexBottomSheet.
                vibrate(100L)
                navController.navigate(R.id.bradeRexBottomSheet)
            }
        }

        // Returns the top fragment of the nav host's child manager, or null when that manager or
        // its fragment list is empty.
        navigationViewModel.activeFragmentProvider = {
            findNavHostChildFragmentManager()?.fragments?.lastOrNull()
        }
    }

    /**
     * Only PopupMessageConfig is shown, as a snackbar. Any other ButtonActions is reported to
     * CrashReporter as an AssertionError rather than thrown.
     */
    private fun showUiEvent(event: ButtonActions) {
        when (event) {
            is PopupMessageConfig -> showSnackbarWithDefaults(event.message, event.iconRes)
            else -> CrashReporter.logException(AssertionError("Other types of messages not supported for Activity... Yet?"))
        }
    }

    override fun onDestroy() {
        navigationViewModel.onCleared()
        mainViewModel.onPostCreate()
        // The null emission happens only when the activity is being destroyed for a configuration
        // change.
        if (isChangingConfigurations) {
            passCodeUnlockViewModel.eventFlow.tryEmit(null)
        }
        // Matches the registration in onCreate. Both result listeners are cleared before
        // super.onDestroy.
        unregisterReceiver(downloadReceiver)
        supportFragmentManager.clearFragmentResultListener("unlock")
        supportFragmentManager.clearFragmentResultListener("payment_request_wallet_result")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's intent so that later calls to getIntent return the new one.
        setIntent(intent)

        mainViewModel.setIntent(intent)

        navigationViewModel.analytics.attachActivity(this)
    }

    override fun onPause() {
        // These hooks run before super.onPause, in the order primary, main, navigation.
        primaryViewModel.onPreResume()
        mainViewModel.onPreResume()
        navigationViewModel.onPreResume()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        primaryViewModel.onPostResume()
        mainViewModel.onPostResume()
        navigationViewModel.onPostResume()
    }

    override fun onStart() {
        super.onStart()
        // Chrome is preferred when it is among the custom tabs packages, otherwise the first
        // result is used. When the list is empty, nothing is bound.
        BrowserLauncher.queryCustomTabsPackages(this).run {
            val version = firstOrNull { "com.android.chrome" == it.activityInfo.packageName } ?: firstOrNull()
            version?.activityInfo?.packageName
        }?.let { packageName ->
            val connection = BrowserLauncher.connection
            CustomTabsClient.bindCustomTabsService(this, packageName, connection)
        }
        mainViewModel.onPreDestroy()
        passCodeUnlockViewModel.updateState()
        navigationViewModel.analytics.detachActivity(this)

        // Registered again on every start with this activity as the lifecycle owner, and removed
        // automatically when the activity is destroyed.
        supportFragmentManager.setFragmentResultListener("unlock_back", this, this)
    }

    override fun onStop() {
        super.onStop()
        // These hooks run after super.onStop, and passCodeUnlockViewModel is called last.
        primaryViewModel.onPostDestroy()
        mainViewModel.onPostDestroy()
        navigationViewModel.onPostDestroy()
        passCodeUnlockViewModel.onPostDestroy()
    }

    /**
     * A nested rather than inner class, so it holds no reference to the activity.
     */
    private class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return
            if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                // Broadcasts with no intent or no extras are ignored. Otherwise the callback
                // stored under the download id runs if one exists, and the entry is left in the
                // map.
                val id = intent.extras?.getLong(DownloadManager.EXTRA_DOWNLOAD_ID) ?: return
                AnimationCache.pendingCallbacks[id]?.invoke()
            }
        }
    }

}
