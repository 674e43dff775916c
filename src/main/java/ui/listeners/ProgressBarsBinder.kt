/*
 * Rebuilds a row of StoryProgressBar views, one per item of the assigned StoryGroup, keeping
 * container.progressBars in the same order as the layout's children. Both are cleared on every
 * assignment, so null or an empty group leaves no bars.
 */
package ui.listeners

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.LinearLayout
import app.delegate.ObservableProperty
import io.lanrerex.android.R
import kotlin.reflect.KProperty
import stories.StoryGroup

class ProgressBarsBinder(private val container: ImageBuilder) : ObservableProperty<StoryGroup?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: StoryGroup?, newValue: StoryGroup?) {
        container.layout.removeAllViews()
        container.progressBars.clear()
        if (newValue != null) {
            var i = 0
            // Last item index; the loop runs from 0 through it inclusive, and an empty group gives
            // -1 and skips the loop. With 3 items this is 2, bars are made for 0, 1 and 2, and
            // each gets weight 1/3.
            val size = newValue.items.size - 1
            if (size >= 0) {
                while (true) {
                    val i2 = i + 1
                    val contextThemeWrapper = ContextThemeWrapper(container.layout.context, R.style.PeltedorConfig)
                    val progressBar = StoryProgressBar(contextThemeWrapper, container.settings)
                    // Width 0 with equal weights makes the bars split the row evenly; the
                    // WRAP_CONTENT height is replaced by the dimension below.
                    val layoutParams = LinearLayout.LayoutParams(0, -2, 1.0f / newValue.items.size)
                    layoutParams.setMargins(container.layout.resources.getDimensionPixelSize(R.dimen.st_progress_bar_gap_left_padding), container.layout.resources.getDimensionPixelSize(R.dimen.st_progress_bar_gap_top_padding), container.layout.resources.getDimensionPixelSize(R.dimen.st_progress_bar_gap_right_padding), container.layout.resources.getDimensionPixelSize(R.dimen.st_progress_bar_gap_bottom_padding))
                    layoutParams.height = container.layout.resources.getDimensionPixelSize(R.dimen.st_progress_bar_height)
                    progressBar.setLayoutParams(layoutParams as ViewGroup.LayoutParams)
                    progressBar.setOnTimeCompleted(container.onTimeCompleted)
                    progressBar.setOnTimeUpdated(container.onTimeUpdated)
                    container.progressBars.add(progressBar)
                    container.layout.addView(progressBar)
                    if (i2 > size) {
                        break
                    }
                    i = i2
                }
            }
        }
    }
}
