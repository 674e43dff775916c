/*
 * Decides at each start or destroy which passcode state MainActivity should show and publishes it
 * on a replaying shared flow. updateState combines the stored last-shown time, the failed-attempt
 * count, browser and intent flags, and settings to pick the state. onPostDestroy records the
 * last-shown time, which the next updateState reads.
 */
package io.lanrerex.android.presentation.ui

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import app.data.SecuritySettings
import app.settings3.TimingsRepository
import app.util4.BrowserLauncher
import app.util4.CoroutineScopes
import app.util4.IntentUtils
import app.base.BaseViewModel
import app.util4.KronosHolder.kronosClock
import wallets.WalletsRepository

class MainActivityPasscodeViewModel(
    private val walletsRepository: WalletsRepository,
    private val timingsRepository: TimingsRepository,
    private val securityRepository: SecuritySettings,
) : BaseViewModel() {

    /**
     * With a replay of 1 and DROP_OLDEST, tryEmit never fails and each emission replaces the
     * replayed value. An emitted null is replayed too, so a new collector of events then receives
     * nothing.
     */
    val eventFlow = MutableSharedFlow<PasscodeEvent?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * While this is null, or while it returns true, onPostDestroy does not store a timestamp.
     */
    var shouldSkipLock: (() -> Boolean)? = null
    val events: Flow<PasscodeEvent> = eventFlow.filterNotNull()

    init {
        // The state is raised at each start by MainActivity.onStart (updateState) alone: raised
        // here too, a start stacked two unlock screens, both waiting for the activity to start.
        securityRepository.lockedState.onEach { isLocked ->
            if (isLocked) eventFlow.emit(PasscodeEvent.Unlocked)
        }.launchIn(viewModelScope + CoroutineScopes.exceptionHandler)
    }

    override fun onPreDestroy() {
        updateState()
    }

    override fun onPostDestroy() {
        if (shouldSkipLock?.invoke() == false) {
            // Stored in whole seconds, matching the subtraction in updateState.
            val now = kronosClock.getCurrentTimeMs() / 1000
            timingsRepository.appLastTimeShownTimestampSec = now
        }
    }

    fun updateState() {
        // For example, if the time was stored at 1000 and the clock now reads 1030, the result is
        // 30.
        val lastSecondsAgo = (kronosClock.getCurrentTimeMs() / 1000) - timingsRepository.appLastTimeShownTimestampSec
        val failedAttempts = securityRepository.failedAttempts
        // The failed-attempt count is compared against elapsed seconds. With 60 attempts and 30
        // seconds gone, this is true. A count of 0 never matches.
        val isAuthSessionExpired = failedAttempts != 0 && failedAttempts >= lastSecondsAgo
        // Locking is skipped while custom tabs are up, within 1000 ms of a browser launch, or once
        // IntentUtils is initialized.
        val shouldLock = !BrowserLauncher.hasCustomTabs && SystemClock.elapsedRealtime() - BrowserLauncher.lastLaunchTime >= 1000L && !IntentUtils.initialized
        // The first matching branch wins. If no branch matches, null is emitted and events drops
        // it.
        val state = when {
            !shouldLock -> PasscodeEvent.Idle
            isAuthSessionExpired -> PasscodeEvent.Unlocked
            securityRepository.isBiometricEnabled -> PasscodeEvent.Lock
            walletsRepository.getActiveWalletsCount() > 0 -> PasscodeEvent.SetupRequired
            else -> null
        }
        eventFlow.tryEmit(state)
    }

}
