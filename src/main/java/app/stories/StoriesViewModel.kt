/*
 * Backs the stories screen by starting the Peltedor SDK, running two collector jobs over this view
 * model, and exposing the repository's story state and intent flows. The hide-all-stories dialog
 * is shown in one of two ways, depending on the repository's loaded and paused flags: by
 * navigation or by setting hideAllDialogVisible. A positive dialog result also sets that flag.
 */
package app.stories

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.common.ext.parseUriOrNull
import app.data.PeltedorController
import app.log2.AppLogger
import androidx.navigation.ActionOnlyNavDirections
import app.text.lazyNone
import balance.state.FeatureBlockedRepository
import com.fentavio.peltedor.PeltedorInit
import io.lanrerex.android.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import toggle.StorylyToggle

@SuppressLint("StaticFieldLeak")
class StoriesViewModel(
    val context: Context,
    val repository: PeltedorController,
    val getFeatureBlockedRepository: FeatureBlockedRepository,
    peltedorToggle: StorylyToggle,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    var peltedor: PeltedorInit? = null
    val storyRepository: PeltedorController = repository
    val items = repository.getStateFlow()
    val intents: SharedFlow<Intent> = repository.getActionFlow()
    /**
     * One extra buffer slot lets a Uri be emitted without suspending while a collector still
     * handles the previous one.
     */
    val uriEvents = MutableSharedFlow<Uri>(extraBufferCapacity = 1)

    val hideAllDialogVisible = MutableStateFlow(false)
    /**
     * A null id makes the !! throw, and the catch turns that into a logged message and an empty
     * string.
     */
    val androidId = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
    } catch (e: Exception) {
        AppLogger.log(e.message.toString())
        ""
    }
    val peltedorEnabled by lazyNone(PeltedorEnabledProvider(peltedorToggle))
    var peltedorUri = savedStateHandle.get<String>("peltedorUri").parseUriOrNull()


    init {
        // The SDK's init with the app's stories token: the home's PeltedorView loads its groups.
        peltedor = PeltedorInit(context.getString(R.string.peltedor_token))
        this.launchJob { PeltedorDataCollector(this@StoriesViewModel)() }
        this.launchJob { PeltedorEventCollector(this@StoriesViewModel)() }
    }

    fun showHideAllStoriesDialogIfNeeded() {
        // Not loaded and not paused opens the dialog through navigation. Loaded and paused shows
        // it through the flag. The two mixed cases do nothing.
        if (!repository.isLoaded() && !repository.isPaused()) {
            navigate(ActionOnlyNavDirections(R.id.toHideAllStoriesAfterReadDialog))
        } else if (repository.isLoaded() && repository.isPaused()) {
            hideAllDialogVisible.value = true
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "hide_all_stories_dialog_result" -> {
                // A missing key reads as false, and only a positive answer sets the flag; nothing
                // here sets it back to false.
                val isPositiveAction = result.getBoolean("hide_all_stories_dialog_result_key", false)
                if (isPositiveAction) {
                    hideAllDialogVisible.value = true
                }
            }
        }
    }
}
