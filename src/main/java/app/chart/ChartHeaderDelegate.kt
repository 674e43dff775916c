/*
 * Binds the chart header row for every ChartItem variant. It sets the title and price first, then
 * a per-variant branch switches between the data, shimmer placeholder and collapsed states. The
 * blur flag is read from the isBlurred callback on each bind.
 */
package app.chart

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.ItemChartHeaderBinding
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.common.ext.resolveThemeColor
import app.common.ext.setCompoundDrawableAtGravity

internal fun ChartHeaderDelegate(
  isBlurred: () -> Boolean,
) = adapterDelegateViewBinding<ChartItem, Any, ItemChartHeaderBinding>(
  ChartHeaderBindingInflater,
  ChartHeaderItemPredicate
) {
  // Set once per created holder, so clickable spans inside a title CharSequence can receive taps.
  binding.title.movementMethod = LinkMovementMethod.getInstance()
  bind {
    val fiatValueIsBlurred = isBlurred()
    binding.apply {
      title.text = item.title ?: ""
      // LoadingChartHeader passes a null price, so the price view is hidden but still keeps its
      // space.
      fiatValue.isInvisible = item.formattedPrice == null
      fiatValue.text = item.formattedPrice
      fiatValue.blurred = fiatValueIsBlurred
    }
    when (val currentItem = item) {
      is ChartHeaderContent -> {
        val changesOverPeriodIsBlurred = isBlurred()
        binding.dataGroup.isVisible = true
        binding.changesOverPeriod.isVisible = true
        // Real data replaces the placeholder, so the shimmer is hidden and its animation stopped.
        binding.shimmerLayout.isInvisible = true
        binding.shimmerLayout.stopShimmer()
        binding.apply {
          selectedTimeRange.text = currentItem.selectedTimeRange
          changesOverPeriod.text = currentItem.changesOverPeriod
          changesOverPeriod.setTextColor(
            binding.root.context.resolveThemeColor(currentItem.changesOverPeriodColorAttr)
          )
          changesOverPeriod.setCompoundDrawableAtGravity(
            Gravity.START,
            currentItem.changesOverPeriodDrawable
          )
          changesOverPeriod.blurred = changesOverPeriodIsBlurred
        }
      }
      is LoadingChartHeader -> {
        binding.dataGroup.isVisible = true
        binding.changesOverPeriod.isInvisible = true
        binding.shimmerLayout.isVisible = true
        binding.shimmerLayout.startShimmer()
        binding.apply {
          // Cleared so a recycled holder shows no text left over from an earlier content bind.
          selectedTimeRange.text = ""
          changesOverPeriod.text = ""
          fiatValue.text = ""
        }
      }
      is NoDataChartHeader -> {
        // Gone removes the data group from the layout entirely, unlike the invisible states above.
        binding.dataGroup.isGone = true
        binding.shimmerLayout.isInvisible = true
        binding.shimmerLayout.stopShimmer()
      }
    }
  }
}
