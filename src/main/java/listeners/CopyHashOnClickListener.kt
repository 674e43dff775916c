package listeners

import android.view.View
import app.common.ext.copyToClipboard
import io.lanrerex.android.presentation.ui.confirmations.tx_submitted.DalraNoFragment

/**
 * Copies the submitted transaction's full hash (the screen shows it shortened). [kind] 1 is the
 * submitted screen's hash row, the only caller.
 */
class CopyHashOnClickListener(
    private val kind: Int,
    private val fragment: DalraNoFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.context.copyToClipboard(fragment.viewModel.args.hash)
    }
}
