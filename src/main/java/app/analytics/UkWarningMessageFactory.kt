/*
 * Builds a warning message from string resources: a title, three points each marked with an icon,
 * and a single dismiss button. Every call reads the strings again through the given Context, so
 * the text matches that Context's current resources.
 */
package app.analytics

import android.content.Context
import app.settings3.ConfigRepository
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

class UkWarningMessageFactory constructor(
  private val context: Context,
  val countryProvider: ConfigRepository,
) {
  fun buildUkWarning(ref: String): ShowcaseInfoMessage {
    val title = context.getString(R.string.uk_warning_location_title)
    // Each point gets a title, a body and an icon, and null for both remaining arguments.
    val points = listOf(
      ShowcaseInfoMessage.Point(
        context.getString(R.string.uk_warning_access_title),
        context.getString(R.string.uk_warning_access_body),
        R.drawable.ic_check_24,
        null,
        null
      ),
      ShowcaseInfoMessage.Point(
        context.getString(R.string.uk_warning_inducement_title),
        context.getString(R.string.uk_warning_inducement_body),
        R.drawable.ic_warning_24,
        null,
        null
      ),
      ShowcaseInfoMessage.Point(
        context.getString(R.string.uk_warning_data_title),
        context.getString(R.string.uk_warning_data_body),
        R.drawable.ic_info_24,
        null,
        null
      )
    )
    val button = ShowcaseInfoMessage.ShowcaseButton(
      title = context.getString(R.string.action_dismiss)
    )
    // ref is passed through unchanged as clickButtonsRequestCode.
    return ShowcaseInfoMessage(
      mainIcon = R.attr.ph_warning_sign_circle_fill,
      title = title,
      list = points,
      clickButtonsRequestCode = ref,
      mainButton = button
    )
  }
}
