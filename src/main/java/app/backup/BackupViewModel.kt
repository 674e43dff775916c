/*
 * Builds the backup settings list and sends taps to the matching destination. The init block fills
 * the inherited items list once, at construction. It adds a Google Drive row only when Play
 * services report SUCCESS, then always adds a file row. onItemClicked maps a click index to a call
 * to the inherited navigate. The file route carries the screen read from the saved-state
 * arguments.
 */
package app.backup

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.lanrerex.android.R
import app.common.ext.getTintedDrawableNonNull
import app.data.PendingActionStore
import app.security.SecurityFeature
import ui.delegates.SettingItem
import settings.SettingsListViewModel
import androidx.fragment.app.FragmentActivity

class BackupViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    settingsBadgesRepository: PendingActionStore
) : SettingsListViewModel(application) {

    private val args = FileBackupArgs.fromSavedStateHandle(savedStateHandle)

    init {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS) {
            // The badge dot shows while the store reports a pending not-enough-space backup
            // action.
            items += SettingItem(
                id = 0,
                title = application.getString(R.string.text_google_drive),
                iconDrawable = application.getTintedDrawableNonNull(R.drawable.ic_google_drive_24, null),
                isNotificationVisible = settingsBadgesRepository.hasPendingAction(SecurityFeature.BACKUP_NOT_ENOUGH_SPACE)
            )
        }
        items += SettingItem(
            id = 1,
            title = application.getString(R.string.backup_file),
            iconDrawable = application.getTintedDrawableNonNull(R.drawable.ic_doc_24, null),
        )
    }

    override fun onItemClicked(activity: FragmentActivity, index: Int) {
        when (index) {
            0 -> {
                navigate(ActionOnlyNavDirections(R.id.toGoogleDriveBackupFragment))
            }

            // Forwards the originating screen, so the file backup destination receives it as an
            // argument.
            1 -> navigate(ToFileBackupAction(args.fromScreen))
        }
    }
}
