/*
 * Drives the security settings screen: it refills the inherited pendingItems list from stored
 * settings at start, on resume, on badge changes and on unhandled fragment results, and it routes
 * row taps and switch toggles. Enabling biometrics may pass through an unlock step, tracked by
 * pendingAction, or through passcode setup, tracked by passcodeSetupPending. After that a
 * BiometricPrompt runs, and its BiometricCallback writes the outcome back here. A lockout runs a
 * one-second countdown that keeps the switch disabled until it reaches zero.
 */
package app.passcode

import android.app.Application
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.lifecycle.viewModelScope
import app.common.ext.getTintedDrawable
import app.data.PendingActionStore
import app.data.SecuritySettings
import app.security.SecurityFeature
import app.navigation3.Directions
import settings.BiometryDisabledSettingsItem
import settings.ImageSettingsItem
import settings.SettingItem
import app.settings.SettingsViewModel
import app.text.lazyNone
import ui.delegates.ActionListItem
import app.livedata.setLiveValue
import app.util4.CrashReporter
import app.util4.IntentUtils
import app.util4.ThreadUtils
import io.lanrerex.android.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.lang.ref.WeakReference
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections

class SecurityViewModel(
    val application: Application,
    val securityRepository: SecuritySettings,
    val settingsBadgesRepository: PendingActionStore,
) : SettingsViewModel(application) {

    /**
     * Ids 0, 1 and 2 are what pendingAction and the tap handlers compare against; onToggleChanged
     * tests the literal 0, so this id must stay 0.
     */
    val biometricItem = ActionListItem(
        id = 0,
        title = application.getString(R.string.text_biometric_unlock),
        isChecked = false,
        iconDrawable = application.getTintedDrawable(R.drawable.ic_fingerprint_24, null),
    )

    val changePasscodeItem = ActionListItem(
        id = 1,
        title = application.getString(R.string.text_change_passcode),
        iconDrawable = application.getTintedDrawable(R.drawable.ic_security_numbers_24, null),
        isNotificationVisible = false,
    )

    val delayItem = ActionListItem(
        id = 2,
        title = application.getString(R.string.title_change_passcode_delay),
        iconDrawable = application.getTintedDrawable(R.drawable.ic_timeout_24, null),
        isNotificationVisible = settingsBadgesRepository.hasPendingAction(SecurityFeature.NEW_BLOCK_SCREEN_DELAY_SETTING),
    )

    val biometricDisabledItem = BiometryDisabledSettingsItem(
        text = application.getString(R.string.msg_biometry_disabled),
        buttonText = application.getString(R.string.action_open_settings),
    )

    /**
     * Id of the row waiting for an "unlock" fragment result, or -1 when none; it is reset after
     * every unlock result.
     */
    var pendingAction = -1

    /**
     * Set when enabling biometrics, so that a later "passCodeSetUp" result goes on to the prompt;
     * BiometricCallback and rebuildItems clear it.
     */
    var passcodeSetupPending = false

    /**
     * checkBiometricKey does nothing while this reference is empty or its activity has been
     * collected.
     */
    var activityRef = WeakReference<FragmentActivity>(null)

    var biometricCountdown = 0

    init {
        // Badge changes rebuild the list so the delay item's badge stays current; the rebuild runs
        // on the main thread (viewModelScope), as the other rebuilds do, since the adapter reads
        // the same list.
        settingsBadgesRepository
            .pendingActionFlow
            .onEach { rebuildItems() }
            .launchIn(viewModelScope)
        // Properties initialise in declaration order, so this call runs before countdownTask and
        // biometricPrompt exist; rebuildItems must not use them.
        rebuildItems()
    }

    /**
     * Each tick lowers the counter and calls startCountdown, which reposts this task while the
     * counter stays above zero; starting from 30 it runs 30 times, and the last run re-enables the
     * switch.
     */
    val countdownTask = Runnable {
        biometricCountdown--
        startCountdown()
    }

    override fun onPostResume() {
        rebuildItems()
    }

    /**
     * Routes row taps by id; the change-passcode row first needs the unlock step when
     * isBiometricEnabled is set, and other ids return without navigating.
     */
    override fun showCountdown(activity: FragmentActivity, id: Int) {
        val directions = when (id) {
            changePasscodeItem.id -> {
                if (securityRepository.isBiometricEnabled) {
                    pendingAction = id
                    Directions.createNavigation()
                } else {
                    PasscodeSetupArgs(
                        showBackButton = true,
                        isPinChanging = true
                    )
                }
            }
            delayItem.id -> {
                settingsBadgesRepository.addPendingAction(
                    SecurityFeature.NEW_BLOCK_SCREEN_DELAY_SETTING
                )
                ActionOnlyNavDirections(R.id.toPasscodeDelaySettingsDialog)
            }
            else -> return
        }
        navigate(directions)
    }

    override fun onItemSelected(item: SettingItem) {
        if (item is BiometryDisabledSettingsItem) {
            application.run {
                // API 30 and later open enrollment limited to strong biometrics; older versions
                // open the general security settings.
                val intentRes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                        putExtra(
                            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            BiometricManager.Authenticators.BIOMETRIC_STRONG
                        )
                    }
                } else {
                    Intent(Settings.ACTION_SECURITY_SETTINGS)
                }
                startActivity(
                    intentRes.apply {
                        // Needed because the Application context has no activity task to start
                        // into.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            }
        }
    }

    /**
     * With isBiometricEnabled set, the toggle is replayed from onFragmentResult after unlocking;
     * otherwise toggleBiometric gets the negation of checked.
     */
    override fun onToggleChanged(id: Int, checked: Boolean) {
        if (id == 0) {
            if (securityRepository.isBiometricEnabled) {
                pendingAction = id
                navigate(
                    Directions.createNavigation()
                )
            } else {
                toggleBiometric(!checked)
            }
        }
    }

    /**
     * Posts the row's index through mutableSecondsLeft, or -1 if the row is absent, and persists
     * the state as biometricEnabled.
     */
    fun setBiometricChecked(checked: Boolean) {
        val index = pendingItems.indexOf(biometricItem)
        biometricItem.isChecked = checked
        mutableSecondsLeft.setLiveValue(index)
        securityRepository.biometricEnabled = checked
    }

    fun setBiometricItemEnabled(enabled: Boolean) {
        val index = pendingItems.indexOf(biometricItem)
        biometricItem.isEnabled = enabled
        mutableSecondsLeft.setLiveValue(index)
    }

    /**
     * Above zero, posts a warning with the seconds left out of 30 and schedules countdownTask in
     * one second; at zero, re-enables the switch and clears the warning.
     */
    fun startCountdown() {
        if (biometricCountdown > 0) {
            val time = application.resources.run {
                getQuantityString(R.plurals.seconds, 30, 30)
            }
            mutableWarning.setLiveValue(
                SettingWarningMessage(
                    application.getString(R.string.text_biometry_setup_sec, time),
                    biometricCountdown,
                    30
                )
            )
            ThreadUtils.postDelayed(1000L, countdownTask)
        } else {
            setBiometricItemEnabled(true)
            mutableWarning.setLiveValue(SettingWarningMessage())
        }
    }


    val biometricPrompt = lazyNone {
        BiometricCallback(this@SecurityViewModel, application)
    }

    /**
     * If the key was permanently invalidated, as happens when enrolled biometrics change, deletes
     * that AndroidKeyStore entry and retries; other failures are only reported.
     */
    fun checkBiometricKey() {
        activityRef.get()?.let { activity ->
            runCatching {
                IntentUtils.showBiometricPrompt(activity, biometricPrompt.value)
            }.onFailure { exception ->
                if (exception is KeyPermanentlyInvalidatedException) {
                    KeyStore.getInstance("AndroidKeyStore").run {
                        load(null)
                        deleteEntry("1inch_biometric_check")
                    }
                    checkBiometricKey()
                } else {
                    CrashReporter.logException(exception)
                }
            }
        }
    }

    /**
     * Enabling sets passcodeSetupPending, then either goes to passcode setup when
     * isBiometricEnabled is false or prompts at once; disabling unchecks the switch and persists
     * false.
     */
    fun toggleBiometric(enabled: Boolean) {
        if (enabled) {
            passcodeSetupPending = true
            if (!securityRepository.isBiometricEnabled) {
                navigate(
                    PasscodeSetupArgs(
                        showBackButton = true,
                        isPinChanging = true
                    )
                )
            } else {
                checkBiometricKey()
            }
        } else {
            setBiometricChecked(false)
        }
    }

    /**
     * Rows go in display order: header, biometric row when isPinSet or isLocked, change-passcode,
     * delay, then the hint when isLocked.
     */
    fun rebuildItems() {
        pendingItems.run {
            clear()

            // PassCodeStorage gives isPinSet as "strong biometrics available" and isLocked as
            // "none enrolled".
            val available = securityRepository.isPinSet
            val biometricEnabled = securityRepository.isBiometricEnabled
            val noneEnrolled = securityRepository.isLocked

            add(ImageSettingsItem(R.drawable.ph_security_settings))
            if (available || noneEnrolled) add(biometricItem)

            val buttonTextRes = if (biometricEnabled) {
                R.string.text_change_passcode
            } else {
                R.string.access_code_set_title
            }
            changePasscodeItem.title = application.getString(buttonTextRes)
            add(changePasscodeItem)

            // For example, 60 maps to MIN_1 and 300 to MIN_5; any other value is reported and
            // shown as NO_DELAY, leaving the stored value unchanged.
            delayItem.subtitle = when (val seconds = securityRepository.failedAttempts) {
                0 -> PasscodeDelay.NO_DELAY
                10 -> PasscodeDelay.SEC_10
                30 -> PasscodeDelay.SEC_30
                TimeUnit.MINUTES.toSeconds(1).toInt() -> PasscodeDelay.MIN_1
                TimeUnit.MINUTES.toSeconds(5).toInt() -> PasscodeDelay.MIN_5
                else -> {
                    CrashReporter.logException(
                        IllegalStateException("failed to parse $seconds sec to PasscodeDelay"),
                    )

                    PasscodeDelay.NO_DELAY
                }
            }.label(application.resources)
            delayItem.isNotificationVisible =
                settingsBadgesRepository.hasPendingAction(SecurityFeature.NEW_BLOCK_SCREEN_DELAY_SETTING)
            add(delayItem)

            // Biometrics with none enrolled show the disabled-biometrics hint and grey out the
            // switch.
            if (noneEnrolled) {
                add(biometricDisabledItem)
                biometricItem.isEnabled = false
            } else {
                biometricItem.isEnabled = true
            }

            // Checked only when isBiometricEnabled, biometricFlow's current value and isPinSet are
            // all true.
            setBiometricChecked(
                biometricEnabled && securityRepository.biometricFlow.value && available
            )

            passcodeSetupPending = false
            mutableSecondsLeft.setLiveValue(-1)
        }
    }

    /**
     * A "passCodeSetUp" result with nothing pending falls through to the rebuild, as do all keys
     * other than the two handled ones.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        if (requestKey == "passCodeSetUp" && passcodeSetupPending) {
            checkBiometricKey()
        } else if (requestKey == "unlock") {
            when (pendingAction) {
                biometricItem.id -> {
                    // Negates the current state, so an unchecked switch continues to
                    // toggleBiometric(true).
                    toggleBiometric(!biometricItem.isChecked)
                }
                changePasscodeItem.id -> {
                    navigate(
                        PasscodeSetupArgs(
                            showBackButton = false,
                            isPinChanging = true
                        )
                    )
                }
            }
            pendingAction = -1
        } else {
            rebuildItems()
        }
    }
}
