/*
 * On a click, sends the fragment view model's custom slippage value back under
 * custom_slippage_request with key arg_custom_slippage, then navigates back.
 */
package app.slippage

import android.view.View
import androidx.core.os.bundleOf
import io.lanrerex.android.feature.swap.impl.settings.CustomSlippageFragment

class CustomSlippageClickListener(
    private val fragment: CustomSlippageFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.value.apply {
            sendResult(
                "custom_slippage_request",
                bundleOf("arg_custom_slippage" to customSlippage.value),
            )
            navigateBack()
        }
    }
}
