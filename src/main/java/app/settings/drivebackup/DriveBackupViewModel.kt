/*
 * Backs the Google Drive backup settings screen by keeping an ordered list of rows in the
 * inherited pendingItems and posting the index of each changed row to mutableSecondsLeft, or -1
 * after a subtitle change. Construction builds the list, watches pending actions to show or hide
 * the full-Drive warning, and either fills in the signed-in rows or asks for sign-in through
 * signInOptions. Toggle taps, row options and fragment results keyed logout, backupRemoved,
 * created, restoredDrive and disable all go through setBackupEnabled, showBackupInfo and
 * onAccountReady. Those three methods edit the same list and the same driveItem.
 */
package app.settings.drivebackup

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.data.PendingActionStore
import app.navigation.args.NavigationRequest
import app.network2.NetworkConnectionState
import popup.PopupMessageConfig
import settings.ImageSettingsItem
import app.settings.SettingsViewModel
import app.util4.SingleLiveEvent
import app.security.SecurityFeature
import io.lanrerex.android.R
import io.lanrerex.android.data.backup.api.model.BackupInfo
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.LiveDataPublisher
import runnables.SignOutFailureListener
import runnables.TaskSuccessListener
import signin.SignInAccountHolder
import tasks.TaskDispatchers
import ui.cells.DangerStatusMessageCell
import ui.cells.TextCell
import ui.delegates.ActionListItem
import ui.delegates.SettingItem
import app.drive.DriveRepository
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import androidx.fragment.app.FragmentActivity

class DriveBackupViewModel(
    val application: Application,
    val driveRepository: DriveRepository,
    val settingsBadgesRepository: PendingActionStore,
    val networkStateHolder: NetworkConnectionState
) : SettingsViewModel(application) {

    /**
     * Receives the options built by requestSignInOptions, which posts here only while the network
     * is connected.
     */
    @JvmField
    val signInOptions: SingleLiveEvent<GoogleSignInOptions> = SingleLiveEvent()

    @JvmField
    val fullStorageItem = DangerStatusMessageCell(
        application.getString(R.string.drive_is_full),
        null
    )

    /**
     * This is the same object as signInOptions, not a copy, so observers of either get the same
     * events.
     */
    @JvmField
    val signInOptionsState: SingleLiveEvent<GoogleSignInOptions> = signInOptions

    /**
     * Starts checked only when backup is enabled in the repository and the sign-in holder has an
     * account. Like every holder read in this class, the account is read under the holder's lock.
     */
    @JvmField
    val driveItem = SettingItem(
        id = 0,
        title = application.getString(R.string.google_drive_backup),
        isChecked = driveRepository.isBackupEnabled() &&
            SignInAccountHolder.getInstance(application).let { synchronized(it) { it.account } } != null,
        iconDrawable = application.getTintedDrawable(R.drawable.ic_google_drive_24, null),
        isArrowVisible = false
    )

    @JvmField
    val logoutItem = ActionListItem(
        id = 1,
        title = application.getString(R.string.google_drive_logout),
        iconDrawable = application.getTintedDrawable(R.drawable.ic_disconnect_24, null)
    )

    init {
        // The collection runs in viewModelScope, so it stops with the ViewModel. The warning row
        // is inserted at index 0 at most once. When it is removed, the index it had is posted so
        // that position is refreshed.
        settingsBadgesRepository.getPendingActionFlow().onEach { features ->
            if ((features as Set<*>).contains(SecurityFeature.BACKUP_NOT_ENOUGH_SPACE)) {
                if (!pendingItems.contains(fullStorageItem)) {
                    pendingItems.add(0, fullStorageItem)
                    mutableSecondsLeft.postValue(0)
                }
            } else {
                val index = pendingItems.indexOf(fullStorageItem)
                if (index >= 0) {
                    pendingItems.removeAt(index)
                    mutableSecondsLeft.postValue(index)
                }
            }
        }.launchIn(viewModelScope)

        // Rows are appended after the flow subscription starts: the image row, then driveItem,
        // then the text row. Before any warning row arrives, these sit at indices 0, 1 and 2.
        val backupIcon = application.resolveThemeColor(R.attr.text_icons_gray_500)
        pendingItems.add(ImageSettingsItem(R.drawable.ic_backup_cloud, backupIcon))
        pendingItems.add(driveItem)

        // This is the cached info, read synchronously. onAccountReady later fetches fresh info in
        // a job.
        val info = driveRepository.getBackupInfo()
        if (info != null) {
            showBackupInfo(info)
        }

        pendingItems.add(TextCell(application.getString(R.string.synchronize_wallets), R.attr.text_icons_gray_500))

        // With a stored account, the rows are filled without opening settings. Without one,
        // sign-in options are requested, or an offline popup is posted.
        if (isSignedIn()) {
            onAccountReady(false)
        } else {
            requestSignInOptions()
        }
    }

    /**
     * Option 1 matches logoutItem's id, so choosing that row navigates to the logout destination.
     * Any other option is ignored.
     */
    override fun showCountdown(manager: FragmentActivity, option: Int) {
        if (option == 1) {
            navigate(NavigationRequest(R.id.toDriveLogout))
        }
    }

    /**
     * Only position 0 reacts. A true isChecked navigates to the disable destination. A false one
     * opens drive settings when an account exists and otherwise starts sign-in.
     */
    override fun onToggleChanged(groupPosition: Int, isChecked: Boolean) {
        if (groupPosition != 0) return

        if (isChecked) {
            navigate(NavigationRequest(R.id.toDriveDisable))
        } else {
            val account = SignInAccountHolder.getInstance(application).let { synchronized(it) { it.account } }
            if (account != null) {
                navigate(NavigationRequest(R.id.toDriveSettings))
            } else {
                requestSignInOptions()
            }
        }
    }

    fun isSignedIn(): Boolean {
        val holder = SignInAccountHolder.getInstance(application)
        return synchronized(holder) { holder.account != null }
    }

    fun onAccountReady(openSettings: Boolean) {
        val isEnabled = driveRepository.isBackupEnabled()
        driveItem.isChecked = isEnabled
        mutableSecondsLeft.postValue(pendingItems.indexOf(driveItem))

        // Because loadBackupInfo(true) runs in a job, the subtitle can change after this method
        // returns. A null result leaves the subtitle as it is.
        launchJob {
            val driveInfo = driveRepository.loadBackupInfo(true)
            if (driveInfo != null) {
                showBackupInfo(driveInfo)
            }
        }

        if (openSettings) {
            navigate(NavigationRequest(R.id.toDriveSettings))
        }

        val logoutPosition = pendingItems.indexOf(driveItem) + 1
        val account = SignInAccountHolder.getInstance(application).let { synchronized(it) { it.account } }
        logoutItem.subtitle = account?.I

        pendingItems.add(logoutPosition, logoutItem)
        mutableSecondsLeft.postValue(logoutPosition)
    }

    fun showBackupInfo(backupInfo: BackupInfo?) {
        // A null info clears the subtitle; with no signed-in account the logout row is also
        // dropped and the BACKUP_NOT_ENOUGH_SPACE action is cleared.
        if (backupInfo == null) {
            driveItem.subtitle = ""
            val account = SignInAccountHolder.getInstance(application).let { synchronized(it) { it.account } }
            if (account == null) {
                val logoutIndex = pendingItems.indexOf(logoutItem)
                if (logoutIndex >= 0) {
                    pendingItems.removeAt(logoutIndex)
                }
                settingsBadgesRepository.removePendingAction(SecurityFeature.BACKUP_NOT_ENOUGH_SPACE)
            }
        } else {
            // Style 3 is DateFormat.SHORT for both date and time. The subtitle reads as that
            // date-time, a comma and a space, then the device name.
            val dateStr = DateFormat.getDateTimeInstance(3, 3).format(Date(backupInfo.date))
            val subtitle = StringBuilder(dateStr).append(", ").append(backupInfo.deviceName).toString()
            driveItem.subtitle = subtitle
        }
        // This -1 is posted in both branches after the subtitle changes.
        mutableSecondsLeft.postValue(-1)
    }

    fun requestSignInOptions() {
        // When there is no connection, the network-unavailable popup is posted instead of options.
        if (networkStateHolder.connected.value) {
            // Default sign-in options extended with the Drive app-data scope
            val requiredScope: List<Scope> = listOf(
                Scope("https://www.googleapis.com/auth/drive.appdata")
            )

            // Each field of GoogleSignInOptions.Q is copied, and the scopes are merged into a
            // HashSet so duplicates collapse. New options are then built from the copied values.
            val baseOptions = GoogleSignInOptions.Q
            val account = baseOptions.s

            val scopesSet = HashSet(baseOptions.q)
            val isServerAuthCodeRequested = baseOptions.J
            val forceCodeForRefreshToken = baseOptions.K
            val isIdTokenRequested = baseOptions.I
            val serverClientId = baseOptions.L
            val accountHint2 = baseOptions.M
            val extensions = GoogleSignInOptions.n0(baseOptions.N)
            val forceRefresh = baseOptions.O

            scopesSet.add(GoogleSignInOptions.R)

            // There is only one required scope, so remaining is an empty array and only the Drive
            // app-data scope joins R in the set.
            if (requiredScope.isNotEmpty()) {
                val firstScope = requiredScope.first()
                val remaining = if (requiredScope.size == 1) {
                    arrayOf<Scope>()
                } else {
                    val list = requiredScope.subList(1, requiredScope.size)
                    list.toTypedArray()
                }
                val copy = remaining.copyOf()
                scopesSet.add(firstScope)
                scopesSet.addAll(copy.asList())
            }

            // These two rules change only the scope set. Every other copied field passes unchanged
            // into the constructor.
            if (scopesSet.contains(GoogleSignInOptions.U) && scopesSet.contains(GoogleSignInOptions.T)) {
                scopesSet.remove(GoogleSignInOptions.T)
            }

            if (isIdTokenRequested && (account == null || !scopesSet.isEmpty())) {
                scopesSet.add(GoogleSignInOptions.S)
            }

            val finalOptions = GoogleSignInOptions(
                3, ArrayList(scopesSet), account, isIdTokenRequested,
                isServerAuthCodeRequested, forceCodeForRefreshToken, serverClientId,
                accountHint2, extensions, forceRefresh
            )

            signInOptions.postValue(finalOptions)
            return
        }

        val errorMessage = application.getString(R.string.main_wallets_network_unavailable_error_banner)
        postMessage(PopupMessageConfig(errorMessage))
    }

    /**
     * The flag is persisted first. Then driveItem is updated and its index posted so the row
     * redraws.
     */
    fun setBackupEnabled(enabled: Boolean) {
        driveRepository.setBackupEnabled(enabled)
        driveItem.isChecked = enabled
        mutableSecondsLeft.postValue(pendingItems.indexOf(driveItem))

        // Turning backup off clears the BACKUP_NOT_ENOUGH_SPACE action: a full Drive no longer
        // matters.
        if (!enabled) {
            settingsBadgesRepository.removePendingAction(SecurityFeature.BACKUP_NOT_ENOUGH_SPACE)
        }
    }

    /**
     * super handles the result before the key is matched. Unknown keys have no further effect
     * here.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "logout" -> {
                val signInClient = GoogleSignIn.getClient(
                    application,
                    GoogleSignInOptions.Q
                )
                // Success is delivered on TaskDispatchers.MAIN, and the cleanup is then launched
                // on Dispatchers.Main. Failure goes to a SignOutFailureListener holding this
                // ViewModel.
                val signOutTask = signInClient.c()
                val cleanupCallback = TaskSuccessListener(
                    fun(unit: Void?) {
                        // On the main thread: the cleanup changes the list that the screen's
                        // adapter draws.
                        launchJob(Dispatchers.Main) {
                            DriveLogoutCleanup(this@DriveBackupViewModel).run()
                        }
                    }
                )

                signOutTask.addOnSuccessListener(TaskDispatchers.MAIN, cleanupCallback)
                signOutTask.addOnFailureListener(SignOutFailureListener(this))
            }
            "backupRemoved" -> {
                // The subtitle is cleared right away. The repository is cleared in its own job, so
                // that step can finish after the publish below.
                showBackupInfo(null)
                launchJob {
                    driveRepository.clearBackupInfo()
                }
                LiveDataPublisher.publish(mutableSecondsLeft, pendingItems.indexOf(driveItem))

                launchJob {
                    // The confirmation popup comes 500 ms after the list change above, in a
                    // separate job.
                    delay(500L)
                    val message = application.getString(R.string.backup_removed)
                    postMessage(PopupMessageConfig(message))
                }
            }
            "created", "restoredDrive" -> {
                // Enabling backup checks driveItem first. The cached info read next fills the
                // subtitle, and a null info keeps the old subtitle.
                setBackupEnabled(true)
                val info = driveRepository.getBackupInfo()
                if (info != null) {
                    showBackupInfo(info)
                }
            }
            "disable" -> {
                setBackupEnabled(false)
            }
        }
    }
}
