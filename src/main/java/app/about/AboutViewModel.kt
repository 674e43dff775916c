/*
 * Builds the list shown on the About screen (a header, four action rows split by a divider, and a
 * footnote with the year and build version) by appending to the parent's pendingItems. Each action
 * row's id selects a branch in showCountdown that opens the store or a web page. The init block
 * also collects ShakeEvent from FlowBus in viewModelScope. On each shake it fires the public
 * event, zips the log files on the IO dispatcher and shares the archive from the main thread.
 * onPostResume and onCleared switch the controller's looping on and off.
 */
package app.about

import android.app.Application
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawable
import app.log2.AppLogger
import app.logging.LogFileFilter
import app.orders.ui.DividerItem
import app.settings.SettingsViewModel
import app.util4.ShakeEvent
import app.util4.FlowBus
import app.util4.IntentUtils
import app.util4.PlaybackController
import app.util4.SingleLiveEvent
import utils.openUrl
import settings.SettingsItem
import ui.cells.FootnoteRegularTextCell
import ui.delegates.ActionListItem
import ga.AppConfig
import io.lanrerex.android.R
import java.io.BufferedOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class AboutViewModel(
    app: Application,
    private val rotationSensor: PlaybackController
) : SettingsViewModel(app) {

    /**
     * Set once per shake, before the archive is built; observers reach it through publicEvents.
     */
    private val events = SingleLiveEvent<Unit>()
    val publicEvents: SingleLiveEvent<Unit>
        get() = events

    init {
        pendingItems.add(SettingsItem.Header)

        // Ids 0 to 3 must match the branches of showCountdown; a row whose id has no branch falls
        // to else and does nothing when tapped.
        ActionListItem(
            id = 0,
            title = app.getString(R.string.text_rate_1inch),
            iconDrawable = app.getTintedDrawable(R.drawable.ic_star_24, null)
        ).also(pendingItems::add)

        ActionListItem(
            id = 1,
            title = app.getString(R.string.text_visit_1inch),
            iconDrawable = app.getTintedDrawable(R.drawable.ic_language_24, null)
        ).also(pendingItems::add)

        DividerItem(app.getDimension2(R.dimen.space_16).toInt()).also(pendingItems::add)

        ActionListItem(
            id = 2,
            title = app.getString(R.string.text_privacy_policy),
            iconDrawable = app.getTintedDrawable(R.drawable.ic_shield_check_24, null)
        ).also(pendingItems::add)

        ActionListItem(
            id = 3,
            title = app.getString(R.string.text_terms_of_service),
            iconDrawable = app.getTintedDrawable(R.drawable.ic_doc_24, null)
        ).also(pendingItems::add)

        // The year, versionName and versionCode are passed in this order to fill the string's
        // placeholders, and the year is read only once, when the view model is built.
        FootnoteRegularTextCell(
            text = app.getString(
                R.string.text_app_secure,
                Calendar.getInstance().get(Calendar.YEAR),
                AppConfig.versionName,
                AppConfig.versionCode
            ),
            textColorAttr = R.attr.text_icons_gray_500,
            textGravity = Gravity.CENTER
        ).also(pendingItems::add)

        FlowBus.eventFlow
            .filterIsInstance<ShakeEvent>()
            .onEach {
                // onEach suspends, so shakes are handled one at a time; a shake that arrives while
                // an archive is being written waits until that one has been shared.
                delay(200)

                events.setValueSafely()

                withContext(Dispatchers.IO) {
                    // Packs the log files into a zip archive and offers it for sharing
                    val cacheDir = AppLogger.fileTarget.directory
                    // The name only goes down to the second, so two archives made within the same
                    // second share one file, and the later write truncates the earlier.
                    val file = File(
                        cacheDir, "Acme logs " +
                            SimpleDateFormat("dd-MM-yyyy HH-mm-ss", Locale.US).format(Date()) + ".zip")

                    file.outputStream()
                        .use { fos ->
                            ZipOutputStream(BufferedOutputStream(fos))
                                .use { zos ->
                                    val logs: List<File> = cacheDir.listFiles(LogFileFilter()).orEmpty().toList()
                                    // listFiles returns null when the directory cannot be read;
                                    // orEmpty then yields an archive with no entries, which is
                                    // still shared.
                                    logs
                                        .forEach { log ->
                                            log.inputStream().use { fis ->
                                                zos.putNextEntry(ZipEntry(log.name))
                                                // Each entry is named by the bare file name;
                                                // putNextEntry closes the previous entry, and
                                                // closing zos at the end of use finishes the last
                                                // entry and the archive.
                                                fis.copyTo(zos)
                                            }
                                        }
                                }
                        }

                    // This runs only after both use blocks have closed their streams, so the file
                    // handed to shareFile is complete.
                    withContext(Dispatchers.Main) {
                        IntentUtils.shareFile(
                            context = app,
                            file = file,
                            chooserTitle = app.getString(R.string.share_logs_archive),
                            contentType = "application/zip",
                            null
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onPostResume() {
        rotationSensor.setLooping(true)
    }

    /**
     * Every branch yields Unit, so an unknown id is silently ignored.
     */
    override fun showCountdown(activity: FragmentActivity, itemId: Int) = when (itemId) {
        0 -> IntentUtils.openAppStore(activity)
        1 -> activity.openUrl("https://acme.example")
        2 -> activity.openUrl("https://acme.example/assets/wallet/acme_wallet_privacy_policy.html")
        3 -> activity.openUrl("https://acme.example/assets/wallet/acme_wallet_terms_of_service.html")
        else -> Unit
    }

    /**
     * Undoes the looping turned on in onPostResume before the parent clears its own state.
     */
    override fun onCleared() {
        rotationSensor.setLooping(false)
        super.onCleared()
    }
}
