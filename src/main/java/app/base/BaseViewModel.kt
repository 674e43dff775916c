package app.base

import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.nav2.NavEvent
import app.util4.SingleLiveEvent
import fragmentdialog.LoadingMessage
import fragmentdialog.LoadingState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import popup.ButtonActions
import popup.OptionsMenuPopup
import popup.PopupMessageConfig

/**
 * The base ViewModel that launches tracked coroutine jobs and reports their loading state.
 */
abstract class BaseViewModel : ViewModel(), FragmentResultListener {

    /**
     * Maps each job id to its job; the map is only emptied in onCleared.
     */
    val jobs = HashMap<Int, Job>()
    /**
     * Ids rise by one per launch and are never reused, so each job's loading state has a distinct
     * key.
     */
    private var pendingJobId = 0

    private val directionsEvents = SingleLiveEvent<NavEvent>()
    val navigationEvents: SingleLiveEvent<NavEvent> = directionsEvents
    private val resultEvents = SingleLiveEvent<Pair<String, Bundle>>()
    val resultEventsView: SingleLiveEvent<Pair<String, Bundle>> = resultEvents
    private val messageEvents = SingleLiveEvent<CopyTextMessage>()
    val messageEventsView: SingleLiveEvent<CopyTextMessage> = messageEvents

    private val backupMessageEvents = SingleLiveEvent<ButtonActions>()
    val backupMessageEventsView: SingleLiveEvent<ButtonActions> = backupMessageEvents

    private val stateEvents = SingleLiveEvent<LoadingState>()
    val stateEventsView: SingleLiveEvent<LoadingState> = stateEvents

    /**
     * Launches a coroutine job, on [Dispatchers.IO] by default.
     *
     * @param block A suspendable block.
     */
    fun launchJob(
        context: CoroutineDispatcher = Dispatchers.IO,
        scope: CoroutineScope = viewModelScope,
        handler: CoroutineExceptionHandler? = null,
        loadingMessage: LoadingMessage? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        // Post-increment hands out the current value: the first job gets 0 and the counter becomes
        // 1.
        val jobId = pendingJobId++
        val job = scope.launch(context = context + JobErrorHandler(
            key = CoroutineExceptionHandler,
            parent = handler,
            viewModel = this,
            jobId = jobId
        ), block = block)
        // Stored before the loading event is posted, so the job is already registered when
        // observers hear of it.
        jobs[jobId] = job
        if (loadingMessage != null) {
            // A loading state is posted only when a message is given.
            stateEvents.postValue(LoadingState(jobId = jobId, message = loadingMessage))
        }
        // Runs on every completion, whether normal, cancelled or failed, posting a state with no
        // message to end the loading for this id.
        job.invokeOnCompletion { stateEvents.postValue(LoadingState(jobId = jobId)) }
        return job
    }

    open fun hasNetworkState() = false

    /** @suppress */
    override fun onCleared() = jobs.clear()

    /** @suppress */
    open fun onPreCreate() = Unit

    /** @suppress */
    open fun onPostCreate() = Unit

    /** @suppress */
    open fun onPreResume() = Unit

    /** @suppress */
    open fun onPostResume() = Unit

    /** @suppress */
    open fun onPreDestroy() = Unit

    /** @suppress */
    open fun onPostDestroy() = Unit

    /**
     * Sends result that can be delivered to other views.
     *
     * @param requestKey The source event's identifier.
     * @param result The result.
     */
    fun sendResult(requestKey: String, result: Bundle) {
        // On the main thread the value is set at once; postValue from other threads is queued, and
        // a second post before it is delivered replaces the first.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            resultEvents.value = Pair(requestKey, result)
        } else {
            resultEvents.postValue(Pair(requestKey, result))
        }
    }

    /**
     * Sends empty result that can be delivered to other views.
     *
     * @param requestKey The source event's identifier.
     */
    fun sendEmptyResult(requestKey: String) {
        // Bundle.EMPTY is a shared instance and should not be written to by receivers.
        sendResult(requestKey = requestKey, result = Bundle.EMPTY)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) = Unit

    /**
     * Emits a [CopyTextMessage] for [text]. On API 32 and below it also posts a
     * [PopupMessageConfig] built from [buttonText] and [iconId].
     */
    fun showSnackbar(
        text: String,
        buttonText: String?,
        iconId: Int?,
    ) {
        messageEvents.postValue(CopyTextMessage(text = text))
        // S_V2 is API 32, so the extra popup is posted only up to and including that level.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            postMessage(PopupMessageConfig(
                message = buttonText ?: text,
                iconRes = iconId,
            ))
        }
    }

    /** @suppress */
    fun navigate(
        directions: NavDirections,
        navOptions: NavOptions? = null,
    ) {
        val event = NavEvent.NavigateEvent(directions = directions, navOptions = navOptions)
        // Same thread check as sendResult, so a navigation request from the main thread is
        // delivered at once.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            directionsEvents.value = event
        } else {
            directionsEvents.postValue(event)
        }
    }

    /** @suppress */
    fun navigateUp(@IdRes destId: Int? = null) {
        val event = NavEvent.PopBackEvent(destId)
        if (Looper.getMainLooper() == Looper.myLooper()) {
            directionsEvents.value = event
        } else {
            directionsEvents.postValue(event)
        }
    }

    /**
     * Navigate to the previous screen.
     */
    fun navigateBack() = navigateUp()

    /**
     * Posts [catalogItem] through [postMessage].
     */
    open fun onCatalogItemSelected(catalogItem: OptionsMenuPopup) = postMessage(catalogItem)

    /**
     * Posts [message] to the observers of [backupMessageEventsView].
     */
    fun postMessage(message: ButtonActions) = backupMessageEvents.postValue(message)
}
