/*
 * Implements a (View) -> Unit handler that explains a token's verification state in a dialog
 * anchored to the given view, with a learn-more action for non-native tokens.
 */
package tokendetails2

import android.view.View
import io.lanrerex.android.R
import io.lanrerex.android.data.tokens.api.model.TokenDetailsSafetyState
import popup.ButtonActions
import popup.MessageDialogRequest

class VerificationSnackbarLambda(
    val viewModel: TokenDetailsViewModel
) : (View) -> Unit {
    override fun invoke(anchorView: View) {
        // Nothing is shown while token details are null.
        val details = viewModel.tokenDetails ?: return
        val context = viewModel.application
        // Native is checked before unsafe, so a native token always gets the verified-native text.
        val message = if (details.isNative) {
            context.getString(R.string.text_token_details_verified_native)
        } else if (details.safetyState == TokenDetailsSafetyState.UNSAFE) {
            context.getString(R.string.text_custom_token_unsafe)
        } else {
            val count = details.verificationProviderNames.size
            // Zero or several providers, e.g. 3, use the plural string formatted with the count.
            if (count != 1) {
                context.getString(R.string.text_custom_token_verified_count_plural, count)
            } else {
                context.getString(R.string.text_custom_token_verified_count_singular)
            }
        }
        val learnMore = ButtonActions.ButtonAction(
            text = context.getString(R.string.action_learn_more),
            runnable = SafetyPopupListener(viewModel)
        )
        viewModel.postMessage(
            MessageDialogRequest(
                anchorView,
                message,
                if (details.isNative) null else learnMore,
            )
        )
    }
}
