/*
 * Binds the no-chart-data row. When reporting is allowed, it shows a prompt whose trailing action
 * text is a tappable span that calls onReportClick; otherwise it shows the already-reported text.
 */
package app.chart

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.core.ui.databinding.NoChartDataItemBinding
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.isInvisible
import app.common.ext.resolveThemeColor
import io.lanrerex.android.R

internal fun NoChartDataDelegate(
  onReportClick: () -> Unit
) = adapterDelegateViewBinding<NoChartDataItem, Any, NoChartDataItemBinding>(
  NoChartDataBindingInflater,
  NoChartDataItemPredicate
) {
  bind {
    binding.apply {
      // The two texts are mutually exclusive, and both keep their layout space.
      reportMeText.isInvisible = !item.noDataChartCanBeReported
      alreadyReportedText.isInvisible = item.noDataChartCanBeReported
    }
    if (item.noDataChartCanBeReported) {
      val message: String = context.getString(R.string.text_token_details_no_chart_text)
      val reportMeClickableText: String = context.getString(R.string.text_token_details_no_chart_action)
      val prompt = SpannableStringBuilder("$message $reportMeClickableText")
      val reportMeClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
          onReportClick()
        }
        // Drops the default link underline and tints the action with the theme's static_brand
        // color.
        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.isUnderlineText = false
          ds.color = context.resolveThemeColor(R.attr.static_brand)
        }
      }
      // Skips the joining space: a 10-character message puts the action from 11 to 11 plus its
      // length, which is the end of the text.
      val start = message.length + 1
      val end = start + reportMeClickableText.length
      prompt.setSpan(
        reportMeClickableSpan,
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      binding.reportMeText.text = prompt
      // Without a link movement method, the ClickableSpan would not receive taps.
      binding.reportMeText.movementMethod = LinkMovementMethod.getInstance()
    }
  }
}
