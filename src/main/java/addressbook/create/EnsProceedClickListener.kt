/*
 * Click handler for a bottom sheet fragment. A click sends the args bundle as the sheet result
 * under params.requestId, then dismisses the fragment.
 */
package addressbook.create

import android.os.Bundle
import android.view.View
import app.common.ext.setBottomSheetResult
import io.lanrerex.android.addressbook.create.EnsProceedFragment
import io.lanrerex.android.addressbook.create.EnsProceedParams

class EnsProceedClickListener constructor(
    private val fragment: EnsProceedFragment,
    private val params: EnsProceedParams,
    private val args: Bundle
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.setBottomSheetResult(params.requestId, args)
        fragment.dismiss()
    }
}
