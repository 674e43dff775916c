/*
 * Builds one info message from app string resources, with a warning-triangle icon, a title, a
 * description, a single button and no click request code.
 */
package fusion.confirmation

import android.app.Application
import io.lanrerex.android.R
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

object NotEnoughGasMessages {

    fun buildNotEnoughGasMessage(app: Application) = ShowcaseInfoMessage(
        mainIcon = R.attr.ph_token_warning_sign_triangle_fill,
        title = app.getString(R.string.title_not_enough_gas),
        description = app.getString(R.string.text_not_enough_gas),
        clickButtonsRequestCode = null,
        mainButton = ShowcaseInfoMessage.ShowcaseButton(title = app.getString(R.string.action_got_it)),
    )
}
