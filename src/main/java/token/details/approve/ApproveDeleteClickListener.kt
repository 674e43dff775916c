package token.details.approve

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.common.ext.setBottomSheetResult
import io.lanrerex.android.feature.token_details.impl.presentation.TokenDetailsApproveDeleteDialog

class ApproveDeleteClickListener(private val dialog: TokenDetailsApproveDeleteDialog) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Without a "requestId" argument the result goes out under the "confirm" key; a missing
        // chainId or address becomes null in the bundle.
        dialog.setBottomSheetResult(
            dialog.arguments?.getString("requestId") ?: "confirm",
            bundleOf(
                ("chainId" to dialog.arguments?.getInt("chainId")),
                ("address" to dialog.arguments?.getString("address"))
            )
        )
        // The result is set before the sheet closes, so the details screen, which removes the
        // token and closes itself, is the one on top when its removal is done.
        dialog.findNavController().popBackStack()
    }
}
