// Stand-in for the Peltedor stories SDK's PeltedorView (not the SDK), written from the app's callers.
// With the app's init set, it posts the SDK's request payload (the tree's
// PeltedorDeeplinkHandler.buildEventPayload) to the SDK's story list endpoint (the tree's
// EndpointConstants, {token} = the init's token) through the app's server setting, shows one cell
// per story group (its title) and reports the groups to the listener. A tap on a group opens its
// stories in a dialog: a tap on the story goes on to the next (the last one closes it), its action
// button hands the story to peltedorActionClicked. The SDK's events go to the listener; the ids of
// the stories seen are kept in the SDK's own preferences.
package com.fentavio.peltedor

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.di2.ServerAddressSetting
import app.layout.EndpointConstants
import app.network.story.PeltedorDeeplinkHandler
import com.fentavio.peltedor.analytics.PeltedorEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class PeltedorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Setting it loads the story groups of its token. */
    var peltedorInit: PeltedorInit? = null
        set(value) {
            field = value
            value?.let(::load)
        }

    var peltedorListener: PeltedorListener? = null

    /** The story viewer dialog while a story is open. */
    var V: Dialog? = null

    private val cells = LinearLayout(context).also { addView(it) }
    private var answer: String? = null
    private var groups = emptyList<StoryGroup>()
    private val buttonTexts = HashMap<String, String>()
    private val seenIds = context.getSharedPreferences("peltedor-seen", Context.MODE_PRIVATE)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Nothing cached: until the API answers, the local source has no groups.
        if (answer == null) peltedorListener?.peltedorLoaded(this, emptyList(), PeltedorDataSource.Local)
    }

    /** Opens the story a deep link points at (g = group id, s = story id); false when there is none. */
    fun m(uri: Uri): Boolean {
        val group = groups.firstOrNull { it.uniqueId == uri.getQueryParameter("g") }
        if (group == null) {
            peltedorListener?.peltedorStoryShowFailed(this, "No story for $uri")
            return false
        }
        open(group, group.stories.indexOfFirst { it.uniqueId == uri.getQueryParameter("s") })
        return true
    }

    private fun load(init: PeltedorInit) {
        val url = EndpointConstants().peltedorListEndpoint.replace("{token}", init.storyToken)
        val payload = PeltedorDeeplinkHandler.buildEventPayload(context, init).toString()
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = runCatching {
                val request = Request.Builder().url(url).post(payload.toRequestBody("application/json".toMediaType())).build()
                client.newCall(request).execute().use {
                    check(it.isSuccessful) { "HTTP ${it.code}" }
                    it.body!!.string()
                }
            }
            main.post {
                result.onSuccess {
                    answer = it
                    show()
                    peltedorListener?.peltedorLoaded(this, groups, PeltedorDataSource.API)
                }.onFailure { peltedorListener?.peltedorLoadFailed(this, it.toString()) }
            }
        }.start()
    }

    /** Reads the last answer with the stories seen so far and draws a cell per group. */
    private fun show() {
        val seen = seenIds.getStringSet(SEEN, emptySet())!!
        val list = JSONObject(answer!!).getJSONArray("groups")
        groups = (0 until list.length()).map { list.getJSONObject(it) }.map { group ->
            val items = group.getJSONArray("stories")
            val stories = (0 until items.length()).map { items.getJSONObject(it) }.map {
                val id = it.getString("id")
                buttonTexts[id] = it.optString("button_text")
                Story(id, it.getString("title"), it.optString("name"), id in seen,
                    StoryMedia(it.optString("action_url").ifEmpty { null }))
            }
            StoryGroup(group.getString("id"), group.getString("title"), stories, stories.all { it.seen })
        }
        cells.removeAllViews()
        groups.forEach { group ->
            cells.addView(TextView(context).apply {
                text = group.title
                // Cells apart, so that the titles read as separate words.
                (8 * resources.displayMetrics.density).toInt().let { setPadding(it, it, it, it) }
                // A seen group's cell is dimmed.
                alpha = if (group.seen) 0.5f else 1f
                setOnClickListener { open(group, group.stories.indexOfFirst { !it.seen }) }
            })
        }
    }

    private fun open(group: StoryGroup, first: Int) {
        var index = first.coerceAtLeast(0)
        val title = TextView(context)
        val action = Button(context)
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(action)
        }
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(page)
        val event = { type: PeltedorEvent -> peltedorListener?.peltedorEvent(this, type, group, group.stories[index], null) }
        val showStory = {
            val story = group.stories[index]
            title.text = story.title
            action.text = buttonTexts[story.uniqueId]
            action.visibility = if (story.media.actionUrl == null) GONE else VISIBLE
            seenIds.edit().putStringSet(SEEN, seenIds.getStringSet(SEEN, emptySet())!! + story.uniqueId!!).apply()
            event(PeltedorEvent.StoryImpression)
        }
        page.setOnClickListener {
            event(PeltedorEvent.StoryViewed)
            if (index < group.stories.size - 1) {
                index++
                showStory()
            } else {
                event(PeltedorEvent.StoryGroupCompleted)
                dialog.dismiss()
            }
        }
        action.setOnClickListener {
            event(PeltedorEvent.StoryCTAClicked)
            peltedorListener?.peltedorActionClicked(this, group.stories[index])
            // The action leaves the stories: closed without the dismissal callback.
            dialog.setOnDismissListener(null)
            dialog.dismiss()
            V = null
            show()
        }
        dialog.setOnDismissListener {
            V = null
            event(PeltedorEvent.StoryGroupClosed)
            show()
            peltedorListener?.peltedorStoryDismissed(this)
        }
        V = dialog
        dialog.show()
        peltedorListener?.peltedorStoryShown(this)
        event(PeltedorEvent.StoryGroupOpened)
        showStory()
    }

    private companion object {
        const val SEEN = "seen"
        val client: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(ServerAddressSetting()).build() }
    }
}
