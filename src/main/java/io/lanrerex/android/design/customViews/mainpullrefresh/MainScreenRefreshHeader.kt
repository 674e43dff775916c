/*
 * A ConstraintLayout header that inflates its own layout and switches a title, a loader and a done
 * mark between three states: last update, updating and updated. Its scroll is its translationY.
 * Setting scroll also moves every view listed in a Group found by id in the root view, and fades
 * the header with the square of the open fraction. maxOffset is its current height, so the refresh
 * layout's thresholds and clamps depend on the header having been laid out.
 * setLastUpdateAndCategory supplies the time and category used by the texts.
 */
package io.lanrerex.android.design.customViews.mainpullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import fv.PullRefreshHeader
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ViewMainRefreshHeaderBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import app.util4.KronosHolder

/**
 * Pull-to-refresh header for [CustomSwipeRefreshLayout] that shows the
 * refresh state and moves the referenced content views along with it.
 */
class MainScreenRefreshHeader constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs), PullRefreshHeader {
    private val binding: ViewMainRefreshHeaderBinding

    private val contentViews = ArrayList<View>()

    /**
     * Epoch milliseconds, compared against the Kronos clock. It stays 0 until
     * setLastUpdateAndCategory is called.
     */
    private var lastUpdateMillis: Long = 0
    /**
     * Holds either a leading space plus the category, or nothing, and is inserted as-is into the
     * updating text.
     */
    private var categoryText: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.view_main_refresh_header, this)

        binding = ViewMainRefreshHeaderBinding.bind(this)
    }

    override val maxOffset: Int
        get() = height

    override fun showUpdating() {
        binding.done.isInvisible = true
        binding.refreshLoader.isVisible = true

        binding.refreshTitle.text = context.getString(
            R.string.main_wallets_text_updating, categoryText
        )
    }

    override fun showLastUpdate() {
        val context = context

        val lastUpdateDate = lastUpdateMillis
        // NTP time is used when available; otherwise the clock's fallback time is used.
        val currentDate = KronosHolder.kronosClock.getCurrentNtpTimeMs()
            ?: KronosHolder.kronosClock.getCurrentTimeMs()

        // Integer division truncates, so 5400 s gives 90 minutes, which shows as 1 hour. A
        // negative difference falls into the first branch.
        val diffOfLastAndCurrentDateSeconds = (currentDate - lastUpdateDate) / 1000
        val diffOfLastAndCurrentDateMinutes = diffOfLastAndCurrentDateSeconds / 60
        val diffOfLastAndCurrentDateHours = diffOfLastAndCurrentDateMinutes / 60

        val formattedDate = if (diffOfLastAndCurrentDateSeconds < 60) {
            context.getString(R.string.main_wallets_text_less_minute_interval)
        } else if (diffOfLastAndCurrentDateMinutes < 60) {
            context.getString(
                R.string.main_wallets_text_few_minutes_interval,
                diffOfLastAndCurrentDateMinutes
            )
        } else if (diffOfLastAndCurrentDateHours < 24) {
            context.resources.getQuantityString(
                R.plurals.main_wallets_text_few_hours_interval,
                diffOfLastAndCurrentDateHours.toInt(),
                diffOfLastAndCurrentDateHours.toInt()
            )
        } else {
            // After a day, the text shows the last update date instead of an interval.
            val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            dateFormat.format(Date(lastUpdateDate))
        }

        binding.done.isInvisible = true
        binding.refreshLoader.isInvisible = true

        binding.refreshTitle.text = getContext().getString(R.string.main_wallets_text_last_update, formattedDate)
    }

    override fun showUpdated() {
        binding.done.isInvisible = false
        binding.refreshLoader.isInvisible = true

        binding.refreshTitle.text = getContext().getString(R.string.main_wallets_text_updated)
    }

    fun setLastUpdateAndCategory(state: Pair<Long, String?>) {
        lastUpdateMillis = state.first
        this.categoryText = state.second?.let { " $it" } ?: ""
    }

    /**
     * The list is filled once from the Group's referenced ids, dropping any that are not found. If
     * the list comes out empty, the lookup repeats on each read.
     */
    val content: List<View>
        get() {
            if (contentViews.isNotEmpty()) {
                return contentViews
            }

            val referenceIds = rootView.findViewById<Group>(R.id.pull_refresh_content)
                .referencedIds

            contentViews.addAll(
                referenceIds.map {
                    rootView.findViewById<View>(it)
                }.filterNotNull()
            )

            return contentViews
        }

    override var scroll: Float
        get() = translationY
        set(value) {
            // A zero height is ignored, which also keeps the alpha division from dividing by zero.
            if (height == 0) return
            this.translationY = value
            for (view in content) {
                view.translationY = translationY
            }
            // For example, with height 200 and scroll 100, alpha is 0.25. Scrolling beyond the
            // height keeps alpha at 1.
            alpha = ((translationY / height).coerceIn(0f, 1f).toDouble().pow(2.0).toFloat())
        }
}
