/*
 * Animates a filters-row item between a compact buttons group and a full-width search field,
 * driving one float from 0 (collapsed) to 1 (expanded). The constructor measures the cancel button
 * and the search input up front to derive the expanded width, the width left beside the cancel
 * button and the target height. A one-shot layout listener records the group's collapsed size.
 * animateToggle stores the theme colours in fields and then starts a ValueAnimator. On each frame
 * SearchAnimationUpdateListener reads those fields, and the start and end callbacks switch
 * visibility and focus and notify the StatusView.
 */
package app.history.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import app.common.ext.getDimension
import app.common.ext.getScreenWidth
import app.common.ext.resolveThemeColor
import app.common.ext.setMarginEnd
import io.lanrerex.android.R
import io.lanrerex.android.feature.history.impl.databinding.ItemHistoryFiltersButtonsGroupBinding

internal class SearchToggleAnimator(
    val binding: ItemHistoryFiltersButtonsGroupBinding,
    val callback: StatusView,
) {

    val context: Context
        get() = binding.root.context

    /**
     * Direction of the latest toggle, read by the start and end callbacks to decide which views to
     * show; it is set before the animator starts.
     */
    var expanded: Boolean = false

    var animator: ValueAnimator? = null
    var bgSecondaryColor = 0
    var bgInputColor = 0
    var textIconsColor = 0
    var startIconTint: Int = 0

    /**
     * These stay zero until the buttons group first lays out, so an animation started before that
     * interpolates from a zero size.
     */
    var buttonsGroupWidth: Int = 0
    var buttonsGroupHeight: Int = 0

    var targetHeight: Int = 0
    var fullWidth: Int = 0
    var collapsedWidth: Int = 0

    /**
     * Both listeners are created once and shared by every animator this class starts.
     */
    val updateListener: SearchAnimationUpdateListener =
        SearchAnimationUpdateListener(this@SearchToggleAnimator)

    val animatorListener: AnimatorListenerAdapter =
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                with(binding) {
                    when (expanded) {
                        true -> {
                            // The expanded end state keeps the field focused and the cancel button
                            // shown, and hides the buttons group because the search field now
                            // fills the row.
                            searchTextInput.requestInputFocus()
                            searchCancelButton.isVisible = true

                            buttonsGroupLayout.isVisible = false
                        }
                        else -> {
                            searchCancelButton.isVisible = false

                            searchTextInput.isVisible = false
                        }
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The StatusView is notified before the first frame, so it learns the new mode
                // when the animation starts rather than when it ends.
                callback.onSearchModeChanged(expanded)
                with(binding) {
                    when (expanded) {
                        true -> {
                            searchTextInput.isVisible = true
                            searchTextInput.requestInputFocus()
                        }
                        else -> {
                            searchTextInput.clearInputFocus()
                        }
                    }
                    // The group and the cancel button are made visible for the whole run so they
                    // can resize and fade; the end callback then hides whichever one the final
                    // state does not need.
                    buttonsGroupLayout.isVisible = true
                    searchCancelButton.isVisible = true
                }
            }
        }

    init {
        with(binding) {
            // Remember the collapsed size of the buttons group once it has been laid out
            buttonsGroupLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so later layout passes, including ones
                    // caused by the animation resizing the group, do not overwrite the collapsed
                    // size.
                    v.removeOnLayoutChangeListener(this)
                    buttonsGroupWidth = v.width
                    buttonsGroupHeight = v.height
                }
            })

            // An unspecified spec with size 0 measures the cancel button at its natural
            // wrap-content size.
            val wrapContentSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            with(searchCancelButton) {
                measure(wrapContentSpec, wrapContentSpec)
                val widthOfCancelButton = measuredWidth
                val defectViewMargin = this@SearchToggleAnimator.context.getDimension(R.dimen.space_16).toInt()
                val buttonsSpacerWidth =
                    this@SearchToggleAnimator.context.getDimension(R.dimen.space_8).toInt() * 2 + widthOfCancelButton
                fullWidth = this@SearchToggleAnimator.context.getScreenWidth() - defectViewMargin
                collapsedWidth = fullWidth - buttonsSpacerWidth

                val matchParentSpecWidth =
                    View.MeasureSpec.makeMeasureSpec(collapsedWidth, View.MeasureSpec.EXACTLY)
                with(searchTextInput) {
                    // Measuring at exactly collapsedWidth gives the input's height at the width it
                    // will have beside the cancel button, and that height becomes targetHeight.
                    measure(matchParentSpecWidth, wrapContentSpec)
                    setMarginEnd(buttonsSpacerWidth)
                    targetHeight = measuredHeight
                }

                // The cancel button and the input both start hidden, and onAnimationStart reveals
                // the input on expand.
                isVisible = false
                searchTextInput.isVisible = false
            }
        }
    }

    /**
     * Each call resolves the colours again, so a theme change between toggles is picked up.
     */
    fun animateToggle(duration: Long, expand: Boolean) {
        val from: Float = if (expand) 0f else 1f
        val to: Float = if (expand) 1f else 0f

        expanded = expand
        bgSecondaryColor = context.resolveThemeColor(R.attr.bg_2ry)
        bgInputColor = context.resolveThemeColor(R.attr.bg_input_main)
        textIconsColor = context.resolveThemeColor(R.attr.text_icons_main)
        startIconTint = binding.searchTextInput.startIconTint

        // Cancelling stops the previous run's frame updates before the new animator takes over the
        // same views.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener(updateListener)
            addListener(animatorListener)
            this.duration = duration
            interpolator = DecelerateInterpolator(2f)
            start()
        }
    }
}
