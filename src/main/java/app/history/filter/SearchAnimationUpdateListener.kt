/*
 * Applies one frame of the search toggle. Each size moves linearly from the collapsed
 * buttons-group size captured by SearchToggleAnimator toward its expanded target. Colours and
 * alphas follow the same animated fraction.
 */
package app.history.filter

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.h5_2
import androidx.core.graphics.ColorUtils

internal class SearchAnimationUpdateListener(
    val controller: SearchToggleAnimator,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(
        animation: ValueAnimator,
    ) = with(controller) {
        val animatedValue = animation.animatedValue as Float
        binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
            // At 0 the item has the group's collapsed width and at 1 it reaches fullWidth; with
            // 300 and 1000, a value of 0.5 gives 650.
            width = h5_2.f((fullWidth - buttonsGroupWidth) * animatedValue + buttonsGroupWidth)
            height = h5_2.f((targetHeight - buttonsGroupHeight) * animatedValue + buttonsGroupHeight)
        }
        binding.buttonsGroupLayout.updateLayoutParams {
            width = h5_2.f((collapsedWidth - buttonsGroupWidth) * animatedValue + buttonsGroupWidth)
            height = h5_2.f((targetHeight - buttonsGroupHeight) * animatedValue + buttonsGroupHeight)
        }
        binding.buttonsGroupLayout.backgroundTintList = ColorStateList.valueOf(
            ColorUtils.blendARGB(bgSecondaryColor, bgInputColor, animatedValue)
        )
        // The divider and settings button fade out over the first half: 0.25 gives an alpha of
        // 0.5, and 0.5 or more gives 0.
        binding.searchDivider.alpha = (1 - animatedValue * 2f).coerceIn(0f, 1f)
        binding.settingsButton.alpha = (1 - animatedValue * 2f).coerceIn(0f, 1f)
        binding.searchButton.setColorFilter(
            PorterDuffColorFilter(
                ColorUtils.blendARGB(textIconsColor, startIconTint, animatedValue),
                PorterDuff.Mode.SRC_IN
            )
        )
        binding.searchCancelButton.alpha = animatedValue
        // The input fades in twice as fast and is fully opaque from 0.5 on, while the cancel
        // button fades in linearly over the whole run.
        binding.searchTextInput.alpha = (animatedValue * 2f).coerceIn(0f, 1f)
    }
}
