/*
 * Connects a stories view library to the app. It receives the library's callbacks, turns them into
 * analytics events and shares the results through three flows. peltedorLoaded publishes the loaded
 * groups and collects the ids of unseen stories. Each StoryViewed event removes an id from that
 * list, and a dismissal that finds the list empty emits on the event flow. Action clicks become
 * ACTION_VIEW intents on the action flow. Two boolean preferences back the paused and loaded
 * flags, and theme streams clear or recolor the bound view.
 */
package app.data

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import app.common.ext.resolveThemeColor
import app.common.ext.showToast
import app.events.EventSource
import app.preferences.BooleanPreference
import app.settings3.AppearanceSettingsRepository
import app.stories.PeltedorData
import app.util4.CoroutineScopes
import app.util4.CrashReporter
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorListener
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.analytics.PeltedorEvent
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PeltedorRepositoryImpl(
    private val context: Context,
    private val analytics: AnalyticsTracker,
    appearanceSettingsRepository: AppearanceSettingsRepository,
    appThemeController: EventSource,
    preferences: SharedPreferences,
) : PeltedorController, PeltedorListener {

    /**
     * Starts empty with a Local source until the first peltedorLoaded call.
     */
    private val storyGroupsMutable = MutableStateFlow(PeltedorData(listOf<StoryGroup>(), PeltedorDataSource.Local))

    /**
     * Same instance as storyGroupsMutable, and it is what getStateFlow hands out.
     */
    private val stateFlow = storyGroupsMutable
    /**
     * The one-slot buffer lets the non-suspending tryEmit hand a signal to a collector that is
     * still busy. With no collectors the value is dropped, because replay is zero.
     */
    private val eventFlow =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Carries the intents built in peltedorActionClicked, with the same one-slot buffering as
     * eventFlow.
     */
    private val actionFlow =
        MutableSharedFlow<Intent>(extraBufferCapacity = 1)

    override fun getStateFlow() = stateFlow

    override fun getEventFlow() = eventFlow

    override fun getActionFlow() = actionFlow

    /**
     * Set by bindView and reset to null by later theme changes in init.
     */
    private var peltedorView: PeltedorView? = null

    // Unique ids of the stories that were not seen yet when the groups were loaded
    private var seenStoryIds: MutableList<String>? = null

    /**
     * Stored under hideAllStoriesAfterReadDialog with default false. It is reported by isLoaded
     * and only ever set to true, by release.
     */
    private val dialogDismissedPreference = BooleanPreference(
        preferences, "hideAllStoriesAfterReadDialog", false, null
    )
    /**
     * Stored under hideAllStoriesAfterRead with default false, and read and written through
     * isPaused and setPaused.
     */
    private val hideAfterReadPreference = BooleanPreference(
        preferences, "hideAllStoriesAfterRead", false, null
    )

    /**
     * Each read or write of these properties goes through the BooleanPreference delegates, so the
     * values live in the given SharedPreferences.
     */
    private var dialogDismissedForever by dialogDismissedPreference
    private var hideStoriesAfterRead by hideAfterReadPreference

    init {
        with(CoroutineScopes.mainScope) {
            // drop(1) skips the first theme value, so only later emissions unbind the view, and a
            // caller must call bindView again to get one back.
            appearanceSettingsRepository.observeTheme()
                .drop(1)
                .onEach { peltedorView = null }
                .launchIn(this)
            // Each event re-applies the bg_main color resolved from context to the bound view, and
            // does nothing when no view is bound.
            appThemeController.events
                .onEach {
                peltedorView?.setBackgroundColor(context.resolveThemeColor(R.attr.bg_main))
            }.launchIn(this)
        }
    }

    override fun bindView(peltedorView: PeltedorView?) {
        this.peltedorView = peltedorView
    }

    override fun release() {
        // After this call isLoaded returns true, because the stored flag is never set back to
        // false here.
        dialogDismissedForever = true
    }

    override fun isPaused(): Boolean = hideStoriesAfterRead

    override fun setPaused(paused: Boolean) {
        hideStoriesAfterRead = paused
    }

    override fun isLoaded(): Boolean = dialogDismissedForever

    override fun getPeltedorView(): PeltedorView? {
        return peltedorView
    }

    override fun peltedorActionClicked(
        peltedorView: PeltedorView,
        story: Story
    ) {
            // The URL is read before the try, and an exception while parsing it or building the
            // intent is only logged, so no intent is emitted.
            val resolvedUrl = story.media.actionUrl
        try {
            val url = Intent(Intent.ACTION_VIEW).setData(Uri.parse(resolvedUrl))
            // If the buffer is full the intent is dropped, because the result of tryEmit is
            // ignored.
            actionFlow.tryEmit(url)
        } catch (e: Exception) {
            CrashReporter.logThrowable(null, e)
        }
    }

    override fun peltedorEvent(
        peltedorView: PeltedorView,
        event: PeltedorEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {
        // The view's tag must be a String naming an AnalyticsEvent.Screen constant. A missing tag
        // is reported and falls back to Main.
        val screenTag = peltedorView.tag as? String
        if (screenTag == null) {
            CrashReporter.logException(AssertionError("I don't feel my screen tag!"))
        }
        // Enum valueOf throws IllegalArgumentException for a tag string that names no constant.
        val screen = AnalyticsEvent.Screen.valueOf(screenTag ?: "Main")
        // A null group or story yields empty strings, so tracking still happens with blank names.
        val groupName = storyGroup?.title.orEmpty()
        val storyTitle = story?.title.orEmpty()
        val storyName = story?.name.orEmpty()

        when (event) {
            PeltedorEvent.StoryGroupOpened -> {
                analytics.track(
                    AnalyticsEvent.StoryGroupOpened(screen = screen, group = groupName)
                )
            }

            PeltedorEvent.StoryGroupCompleted -> {
                analytics.track(
                    AnalyticsEvent.StoryGroupCompleted(group = groupName)
                )
            }

            PeltedorEvent.StoryGroupClosed -> {
                analytics.track(
                    AnalyticsEvent.StoryGroupClosed(group = groupName)
                )
            }

            PeltedorEvent.StoryImpression -> {
                analytics.track(
                    AnalyticsEvent.StoryViewed(
                        group = groupName,
                        screen = screen,
                        story = storyTitle,
                        storyName = storyName,
                    )
                )
            }

            PeltedorEvent.StoryViewed -> {
                // PeltedorEvent.StoryViewed is tracked as StoryClosed, while StoryImpression is
                // tracked as StoryViewed.
                analytics.track(
                    AnalyticsEvent.StoryClosed(
                        group = groupName,
                        screen = screen,
                        story = storyTitle,
                        storyName = storyName,
                    )
                )
                // An id is removed only after the story is fully viewed. For example, three unseen
                // ids need three such events before the list is empty. The list is null before the
                // first peltedorLoaded, and then nothing is removed.
                seenStoryIds?.remove(story?.uniqueId)
            }

            PeltedorEvent.StoryShared -> {
                analytics.track(
                    AnalyticsEvent.StoryShared(
                        group = groupName,
                        story = storyTitle,
                        storyName = storyName,
                    )
                )
            }

            PeltedorEvent.StoryCTAClicked -> {
                analytics.track(
                    AnalyticsEvent.StoryCtaClicked(
                        group = groupName,
                        story = storyTitle,
                        storyName = storyName,
                        actionUrl = story?.media?.actionUrl.orEmpty()
                    )
                )
            }

            PeltedorEvent.StoryLiked -> {
                analytics.track(
                    AnalyticsEvent.StoryLiked(
                        group = groupName,
                        story = storyTitle,
                        storyName = storyName,
                    )
                )
            }

            else -> {
            }
        }

    }

    override fun peltedorLoadFailed(
        peltedorView: PeltedorView,
        errorMessage: String
    ) {
        // A load failure leaves the state flow unchanged and is only logged.
        CrashReporter.logThrowable(null, Exception(errorMessage))
    }

    override fun peltedorLoaded(
        peltedorView: PeltedorView,
        storyGroupList: List<StoryGroup>,
        dataSource: PeltedorDataSource
    ) {
        // tryEmit on a MutableStateFlow always succeeds, and collectors are not notified again
        // when the new data equals the current value.
        storyGroupsMutable.tryEmit(PeltedorData(storyGroupList, dataSource))
        // Example: stories A (seen), B (unseen) and C (unseen, null uniqueId) give the list [B],
        // because C is dropped by mapNotNull.
        seenStoryIds = storyGroupList.flatMap {
            it.stories
        }.filterNot { it.seen }.mapNotNull { it.uniqueId }.toMutableList()
    }

    override fun peltedorStoryDismissed(peltedorView: PeltedorView) {
        // A null list, meaning nothing has loaded yet, does not count as empty, so no event is
        // emitted.
        if (seenStoryIds?.isEmpty() == true) {
            eventFlow.tryEmit(Unit)
        }
    }

    override fun peltedorStoryShowFailed(
        peltedorView: PeltedorView,
        errorMessage: String
    ) {
        // The error is logged first, then a toast with a fixed message is shown.
        CrashReporter.logThrowable(null, Exception(errorMessage))
        context.showToast(R.string.text_sorry_no_story_for_u_message)
    }

    /**
     * Shown stories need no handling here.
     */
    override fun peltedorStoryShown(peltedorView: PeltedorView) = Unit

    /**
     * User interactions are already covered by peltedorEvent, so this callback does nothing.
     */
    override fun peltedorUserInteracted(
        peltedorView: PeltedorView,
        storyGroup: StoryGroup,
        story: Story,
        storyComponent: StoryComponent
    ) = Unit
}
