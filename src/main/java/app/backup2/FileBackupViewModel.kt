/*
 * Builds the backup settings screen and runs the file export flow. The list holds a header image,
 * an import row and an export row showing the last export date. Once a repository lookup finishes,
 * a footnote counting deleted wallets may follow. Tapping import fires the actions event, and
 * tapping export navigates to password setup. The password comes back through onFragmentResult,
 * which runs performBackup to write the use case's backup bytes to a timestamped file under
 * filesDir/backup and then open a popup menu. The index picked in that menu returns as another
 * fragment result and either posts the file name to messages or shares the file. backupFile links
 * these steps.
 */
package app.backup2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.backup.FileBackupArgs
import backup.BackupUseCase
import app.common.ext.getTintedDrawableNonNull
import app.common.ext.resolveThemeResourceId
import app.navigation.args.NavigationRequest
import app.settings.SettingsViewModel
import app.settings3.BackupSettingsRepository
import app.util4.CrashReporter
import app.util4.IntentUtils
import app.util4.SingleLiveEvent
import wallets.WalletsRepository
import fragmentdialog.LoadingMessage
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import popup.PopupMessageConfig
import settings.ImageSettingsItem
import android.view.Gravity
import ui.cells.FootnoteRegularTextCell
import ui.delegates.ActionListItem
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.fragment.app.FragmentActivity

class FileBackupViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val backupUseCase: BackupUseCase,
    private val walletsRepository: WalletsRepository,
    private val backupSettingsRepository: BackupSettingsRepository,
    private val analytics: AnalyticsTracker
) : SettingsViewModel(application) {

    private val args = FileBackupArgs.fromSavedStateHandle(savedStateHandle)
    private val dateFormat = DateFormat.getDateInstance()
    /**
     * Null until an export has written its file; each later successful export replaces it.
     */
    var backupFile: File? = null

    /**
     * Kept as a field rather than only added to the list, so performBackup can change its subtitle
     * and find its index after an export.
     */
    private val backupItem: ActionListItem

    init {
        backupItem =
            ActionListItem(
                ACTION_EXPORT_BACKUP,
                application.getString(R.string.export_backup_file),
                iconDrawable = application.getTintedDrawableNonNull(
                    R.drawable.ic_deposit_withdraw_rotated_24, null
                )
            )
        pendingItems.add(
            ImageSettingsItem(
                resolveThemeResourceId(
                    application,
                    R.attr.ph_backup_settings
                )
            )
        )

        // Rows are added in this order: image, import, export, then the optional footnote.
        pendingItems.add(
            ActionListItem(
                ACTION_ENTER_BACKUP,
                application.getString(R.string.import_backup_file),
                iconDrawable = application.getTintedDrawableNonNull(
                    R.drawable.ic_deposit_withdraw_24, null
                )
            )
        )
        backupItem.subtitle = lastExportText()
        pendingItems.add(backupItem)

        // The footnote is added from a job, so it comes after the three fixed rows and only when
        // the count is above zero; the count is passed twice, once to pick the plural form and
        // once to fill it in.
        launchJob {
            val deleted = walletsRepository.getDeletedWalletsCount()
            if (deleted > 0) {
                pendingItems.add(
                    FootnoteRegularTextCell(
                        text = application.resources.getQuantityString(
                            R.plurals.text_you_have_deleted_wallets, deleted, deleted
                        ),
                        textColorAttr = R.attr.text_icons_gray_500,
                        textGravity = Gravity.START
                    )
                )
            }
        }
    }

    /**
     * A stored time of 0 means no export has been recorded, so the row gets no subtitle; otherwise
     * the stored epoch milliseconds are formatted with the default-locale date format into the
     * last_export string.
     */
    private fun lastExportText(): String? {
        val time = backupSettingsRepository.lastBackupTime
        if (time == 0L) {
            return null
        } else {
            val date = Date(time)
            return application.getString(
                R.string.last_export,
                dateFormat.format(date)
            )
        }
    }

    /**
     * Action ids other than the two rows' ids return before the analytics call, so only those two
     * taps are tracked.
     */
    override fun showCountdown(view: FragmentActivity, actionId: Int) {
        val event = when (actionId) {
            ACTION_ENTER_BACKUP -> {
                actions.call()
                AnalyticsEvent.BackupStart(args.fromScreen)
            }
            ACTION_EXPORT_BACKUP -> {
                navigate(NavigationRequest(R.id.toSetupPasswordFragment))
                AnalyticsEvent.BackupSetupSkipped
            }
            else -> return
        }

        analytics.track(event)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        // Password setup returns its password under KEY_PASSWORD; a missing value is dropped here
        // and an empty one in performBackup, so no file is written without a password.
        if (requestKey == REQUEST_KEY_PASSWORD_SET) {
            val password = result.getString(KEY_PASSWORD)
            if (password != null) {
                performBackup(password)
            }
        } else if (requestKey == REQUEST_KEY_ITEM_CLICKED) {
            onItemClicked(result)
        }
    }

    private fun performBackup(password: String) {
        if (password.isEmpty()) return

        launchJob(loadingMessage = LoadingMessage()) {
            try {
                // Locale.US keeps the digits ASCII, so the file name has the form
                // backup-dd-MM-yyyy_HH-mm-ss.1inch whatever the device locale; with second
                // resolution, two exports in the same second write to the same file.
                val nowStr = SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.US).format(Date())
                val dir = File(application.filesDir, "backup")
                if (!dir.exists()) dir.mkdirs()
                val backupFile = File(dir, "backup-${nowStr}.1inch")
                if (!backupFile.exists()) backupFile.createNewFile()

                // If the use case or the write throws, lastBackupTime, the subtitle and backupFile
                // keep their old values, and the catch shows backup_error instead.
                val result = backupUseCase.createBackup(password, false)
                backupFile.writeBytes(result)
                this@FileBackupViewModel.backupFile = backupFile

                // Stamped only after the write succeeded, so the subtitle shows this export's
                // date.
                backupSettingsRepository.lastBackupTime = System.currentTimeMillis()
                backupItem.subtitle = lastExportText()
                // The index of the updated row is published so the list can refresh that one item;
                // it is -1 if the row is absent. Posted: the export runs on the IO dispatcher.
                mutableSecondsLeft.postValue(items.indexOf(backupItem))
                // The order of this array fixes the positions that onItemClicked reads: 0 is the
                // save entry and 1 the share entry.
                val items = arrayOf(
                    application.getString(R.string.save_to_device),
                    application.getString(R.string.action_share)
                )
                navigate(ToPopupMenuAction(items))
            } catch (e: Exception) {
                CrashReporter.logThrowable(null, e)
                val message = PopupMessageConfig(
                    application.getString(R.string.backup_error)
                )
                postMessage(message)
            }
        }
    }

    private val messageEvent = SingleLiveEvent<String>()
    val messages = messageEvent

    private fun onItemClicked(res: Bundle) {
        if (!res.containsKey(KEY_POSITION)) return
        // Both branches need the file written by performBackup; clicks that arrive before any
        // export has finished are ignored, as are positions other than 0 and 1.
        backupFile ?: return

        val position = res.getInt(KEY_POSITION)
        when (position) {
            0 -> {
                backupFile?.let {
                    // For the save entry only the file name is sent, to observers of messages.
                    messageEvent.value = it.name
                }
            }
            1 -> {
                backupFile?.let {
                    IntentUtils.shareFile(
                        application,
                        it,
                        application.getString(R.string.action_share),
                        "*/*",
                        null
                    )
                }
            }
        }
    }

    private val actionEvent = SingleLiveEvent<Unit>()
    val actions = actionEvent

    companion object {
        /**
         * These ids are carried by the two ActionListItem rows and come back as actionId in
         * showCountdown.
         */
        private const val ACTION_EXPORT_BACKUP = 1
        private const val ACTION_ENTER_BACKUP = 0

        private const val REQUEST_KEY_PASSWORD_SET = "passSet"
        private const val KEY_PASSWORD = "pass"
        private const val REQUEST_KEY_ITEM_CLICKED = "itemClicked"
        private const val KEY_POSITION = "position"
    }
}
